package unnamed;

import java.util.Iterator;

/**
 * A view of a SimpleHashtable's entry set that reads it under the table's lock.
 */
final class EntrySetView extends EntrySet {
  private final SimpleHashtable table;
  private final EntrySet entries;

  EntrySetView(SimpleHashtable table, EntrySet entries) {
    this.table = table;
    this.entries = entries;
  }

  /**
   * Only creating the iterator holds the table's lock; the walk itself runs outside it.
   */
  public final Iterator iterator() {
    synchronized (table) {
      return entries.iterator();
    }
  }

  public final int getCount() {
    synchronized (table) {
      return entries.getCount();
    }
  }
}
