package unnamed;

import java.util.Iterator;

/**
 * Map backed by the factory's table; keys() restarts the walk over its keys.
 */
public final class ObjectMap {
  public final HashTableFactory factory = new HashTableFactory();
  private Iterator cursor = null;

  public final Object get(Object key) {
    return factory.table.get(key);
  }

  public final Object put(Object key, Object value) {
    return factory.table.put(key, value);
  }

  /**
   * Replaces any earlier walk. Until keys() is first called the cursor is null, so hasNext and
   * next throw a NullPointerException.
   */
  public final ObjectMap keys() {
    cursor = factory.newCursor();
    return this;
  }

  public final boolean hasNext() {
    return cursor.hasNext();
  }

  public final Object next() {
    return cursor.next();
  }
}
