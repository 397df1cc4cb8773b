/*
 * Keeps elements in insertion order in an ArrayList, handing each call straight to it, so an index
 * out of range throws IndexOutOfBoundsException.
 */
package unnamed;

import java.util.ArrayList;

/**
 * ElementList over an array that grows; pop removes the last element.
 */
public final class ArrayElementList implements ElementList {
  private final ArrayList<Object> items = new ArrayList<>();

  public final void addElement(Object obj) {
    items.add(obj);
  }

  public final int size() {
    return items.size();
  }

  public final Object elementAt(int index) {
    return items.get(index);
  }

  public final void removeAllElements() {
    items.clear();
  }

  public final Object pop() {
    // An empty list gives index -1, so pop throws instead of returning null.
    return items.remove(items.size() - 1);
  }

  public final void removeElementAt(int index) {
    items.remove(index);
  }

  public final void insertElementAt(Object obj, int index) {
    items.add(index, obj);
  }

  public final void removeElement(Object obj) {
    // Removes only the first equal element.
    items.remove(obj);
  }
}
