package unnamed;

/**
 * Owns a table and hands out cursors over its keys.
 */
public final class HashTableFactory {
  public final ObjectHashTable table = new ObjectHashTable();

  public final Report newCursor() {
    return table.newEntry(0);
  }
}
