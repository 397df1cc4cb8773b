package unnamed;

import java.util.Iterator;

/**
 * The entries of an ObjectHashTable.
 */
final class TableEntrySet extends EntrySet {
  private final ObjectHashTable table;

  TableEntrySet(ObjectHashTable table) {
    this.table = table;
  }

  public final Iterator getSnapshot() {
    return table.newEntry(2);
  }

  public final int getCount() {
    return table.count;
  }
}
