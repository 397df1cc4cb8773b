/*
 * Wraps an ArrayElementList so callers add, read by index, count and clear LatLng positions; get
 * casts each stored element back to LatLng.
 */
package unnamed;

/**
 * Positions in the order they were added.
 */
public final class PointList {
  private final ElementList points = new ArrayElementList();

  public final void add(LatLng point) {
    points.addElement(point);
  }

  public final LatLng get(int index) {
    return (LatLng) points.elementAt(index);
  }

  public final int size() {
    return points.size();
  }

  public final void clear() {
    points.removeAllElements();
  }
}
