package unnamed;

/**
 * Base of the hash tables.
 */
public abstract class ObjectUtil {
  /**
   * True when both are null or a equals b.
   */
  static final boolean equal(Object a, Object b) {
    // Null a is tested first, so equals is never called on null.
    return a == null ? b == null : a.equals(b);
  }
}
