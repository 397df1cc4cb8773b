package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Makes the maps and locks that the program shares.
 */
public final class Pool {
  /**
   * @param size The expected number of keys; the table grows as needed.
   */
  public static final ObjectMap newMap(int size) {
    // The size hint is not used. Every call returns a new ObjectMap.
    return new ObjectMap();
  }

  public static final Lock newLock() {
    return new ReentrantLock();
  }
}
