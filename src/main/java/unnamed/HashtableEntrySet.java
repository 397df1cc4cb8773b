/*
 * A live entry set: iterator and count read the SimpleHashtable on each call, so they reflect its
 * current contents.
 */
package unnamed;

import java.util.Iterator;

/**
 * The entries of a SimpleHashtable.
 */
final class HashtableEntrySet extends EntrySet {
  private final SimpleHashtable table;

  HashtableEntrySet(SimpleHashtable table) {
    this.table = table;
  }

  public final Iterator iterator() {
    return table.newIterator();
  }

  public final int getCount() {
    return table.count;
  }
}
