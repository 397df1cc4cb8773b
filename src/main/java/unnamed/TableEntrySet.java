/*
 * Views an ObjectHashTable's entries as an EntrySet, iterating through the table's newIterator(2)
 * and counting by its live count field.
 */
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

  public final Iterator iterator() {
    return table.newIterator(2);
  }

  public final int getCount() {
    return table.count;
  }
}
