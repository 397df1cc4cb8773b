package unnamed;

import java.util.Iterator;

/**
 A source that can be tested for emptiness, counted and walked with an iterator.
 */
public interface StatusSource extends BaseSource {
  boolean isEmpty();
  /**
   * Returns an iterator over this source's items.
   */
  Iterator iterator();
  /**
   * Returns this source's count.
   */
  int getCount();
}
