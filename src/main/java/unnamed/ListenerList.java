package unnamed;

/**
 * The analyzer's listeners, walked in the order they were added.
 */
public final class ListenerList {
  private final ElementList items = new ArrayElementList();
  private int cursor;

  public final void add(Listener listener) {
    items.addElement(listener);
  }

  /**
   * The cursor is reset and shared, so only one walk runs at a time.
   */
  public final ListenerList iterate() {
    cursor = 0;
    return this;
  }

  public final boolean hasNext() {
    return cursor < items.size();
  }

  public final Object next() {
    // Reading past the end throws IndexOutOfBoundsException.
    return items.elementAt(cursor++);
  }
}
