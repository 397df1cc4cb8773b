package unnamed;

/**
 * The entries of a SimpleHashtable.
 */
final class KeySetAdapter extends EntrySet {
  private final SimpleHashtable table;

  KeySetAdapter(SimpleHashtable table) {
    this.table = table;
  }

  public final Report getSnapshot() {
    return table.newIterator();
  }

  public final int getCount() {
    return table.count;
  }
}
