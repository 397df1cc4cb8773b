package unnamed;

/**
 * A counted source of items that can be walked with a snapshot report.
 */
public interface BaseSource {
  Report getSnapshot();

  int getCount();
}
