package unnamed;

import java.util.Iterator;

/**
 A source that can be enabled, counted and give a snapshot report.
 */
public interface StatusSource extends BaseSource {
  boolean isEnabled();
  /**
   * Returns a report of the current status.
   */
  Iterator getSnapshot();
  /**
   * Returns this source's count.
   */
  int getCount();
}
