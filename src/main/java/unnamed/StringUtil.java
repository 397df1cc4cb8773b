package unnamed;

public final class StringUtil {
  /**
   * Returns its argument unchanged, null included.
   */
  public static final String identity(String key) {
    return key;
  }
}
