/*
 * Yields a SimpleHashtable's entries, counting down the table's entry count so hasNext needs no
 * scan.
 */
package unnamed;

import java.util.Iterator;

/**
 * Walks a SimpleHashtable's entries from the last bucket down; remove goes through removeKey.
 */
class EntryIterator implements Iterator {
  private final SimpleHashtable table;
  private int index;
  private int remaining;
  private HashEntry nextEntry;
  private HashEntry lastReturned;

  EntryIterator(SimpleHashtable table) {
    this.table = table;
    this.index = table.table.length;
    this.remaining = table.count;
  }

  public final boolean hasNext() {
    return remaining > 0;
  }

  public Object next() {
    if (remaining == 0) {
      throw new AnalyzerException();
    }
    --remaining;
    HashEntry entry;
    // Follows the current chain, or when it ends steps index down one bucket at a time to the next
    // non-empty head.
    for (entry = nextEntry; entry == null; entry = table.table[--index]) {}
    nextEntry = entry.next;
    lastReturned = entry;
    return entry;
  }

  public final void remove() {
    if (lastReturned == null) {
      throw new IllegalStateException();
    }
    // Clearing lastReturned makes a second remove without next throw.
    table.removeKey(lastReturned.key);
    lastReturned = null;
  }
}
