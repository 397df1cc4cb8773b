package unnamed;

import java.util.Iterator;

/**
 * A counted source of items that can be walked with a snapshot report.
 */
public interface BaseSource {
  Iterator getSnapshot();

  int getCount();
}
