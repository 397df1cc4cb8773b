package unnamed;

import java.util.Iterator;

/**
 * A table's entries as a collection: equal to another with the same count whose entries it all
 * contains.
 */
public abstract class EntrySet extends ItemCollection {
  public boolean equals(Object o) {
    // The counts are compared first, so a smaller set that is contained cannot compare equal.
    return o instanceof EntrySet && ((EntrySet) o).getCount() == getCount()
        && containsAll((EntrySet) o);
  }

  /**
   * The hashes are summed, so the order of the walk does not change the result.
   */
  public int hashCode() {
    Iterator iter = iterator();
    int hc = 0;
    for (int i = getCount(); i > 0; --i) {
      hc += hashOf(iter.next());
    }
    return hc;
  }
}
