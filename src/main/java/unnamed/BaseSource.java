package unnamed;

import java.util.Iterator;

/**
 * A counted source of items that can be walked with an iterator.
 */
public interface BaseSource {
  Iterator iterator();

  /**
   * The count must equal the number of items the iterator yields.
   */
  int getCount();
}
