package unnamed;

/**
 * The fix that the analyzer fills from one sentence after another; GGA also gives the geoid
 * separation.
 */
public final class FixState extends GpsFix {
  public float geoidSeparation;

  /**
   * geoidSeparation stays 0 until a GGA sentence sets it.
   */
  public static FixState create(int format) {
    FixState fix = new FixState();
    fix.format = format;
    return fix;
  }
}
