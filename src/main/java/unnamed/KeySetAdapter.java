package unnamed;

import java.util.Iterator;

/**
 * The entries of a SimpleHashtable.
 */
final class KeySetAdapter extends EntrySet {
  private final SimpleHashtable table;

  KeySetAdapter(SimpleHashtable table) {
    this.table = table;
  }

  public final Iterator iterator() {
    return table.newIterator();
  }

  public final int getCount() {
    return table.count;
  }
}
