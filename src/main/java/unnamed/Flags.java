package unnamed;

/**
 * The fix fields and options chosen on the panels, one bit each.
 */
public final class Flags {
  static int bits;

  /**
   * Bit i is the flag of panel index i.
   */
  public static final int getBits() {
    return bits;
  }

  public static final boolean isSet(int index) {
    return (bits & (1 << index)) != 0;
  }
}
