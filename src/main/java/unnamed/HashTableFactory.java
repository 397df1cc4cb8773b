package unnamed;

import java.util.Iterator;

/**
 * Owns a table and hands out cursors over its keys.
 */
public final class HashTableFactory {
  public final ObjectHashTable table = new ObjectHashTable();

  public final Iterator newCursor() {
    // Each call asks the table for a new iterator from position 0.
    return table.newIterator(0);
  }
}
