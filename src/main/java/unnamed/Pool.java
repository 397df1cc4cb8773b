package unnamed;

/**
 * Makes the maps and locks that the program shares.
 */
public final class Pool {
  /**
   * @param size The expected number of keys; the table grows as needed.
   */
  public static final ObjectMap newMap(int size) {
    return new ObjectMap();
  }

  public static final Lock newLock() {
    return new Lock();
  }
}
