package unnamed;

import java.util.Iterator;

/**
 * Abstract base of all data collections.
 */
public abstract class ItemCollection implements BaseSource {
  /**
   * Constructs an empty data collection.
   */
  protected ItemCollection() {
  }

  /**
   * Gets an iterator over this set's contents.
   * 
   * @return An iterator over the set's contents.
   */
  public abstract Iterator iterator();

  /**
   * Gets the number of the items in this collection.
   * 
   * @return The number of items in this collection.
   */
  public abstract int getCount();

  /**
   * Determines whether this set contains the specified element.
   * 
   * @param value The value to test for.
   * @return True if value is found in this collection, false otherwise.
   */
  public boolean contains(Object value) {
    // getCount() bounds the loop, so the iterator is assumed to yield at least that many values.
    Iterator iter = iterator();
    int i = getCount();

    while (--i >= 0) {
      // valuesEqual lets a null value match a null element without throwing.
      if (valuesEqual(value, iter.next()))
        return true;
    }

    return false;
  }

  /**
   * Determines whether this set contains all of the elements in the specified collection.
   * 
   * @param source The collection of elements to test for.
   * @return True if all the elements of the specified collection are present in the set, false
   *         otherwise.
   */
  public boolean containsAll(BaseSource source) {
    // Each element of source triggers a full scan of this collection, so cost grows with the
    // product of both counts.
    Iterator iter = source.iterator();
    int i = source.getCount();

    // An empty source returns true.
    while (--i >= 0) {
      if (!contains(iter.next()))
        return false;
    }

    return true;
  }

  /**
   * Indicates whether this collection is empty.
   * 
   * @return True if this collection is empty, false otherwise.
   */
  public boolean isEmpty() {
    if (getCount() == 0)
      return true;
    else
      return false;
  }

  //
  // SUPPORT
  //

  /**
   * Returns a string representation of this set's contents.
   * 
   * @return A string representation of the set's contents.
   */
  public String toString() {
    Iterator iter = iterator();
    StringBuffer buffer = new StringBuffer("[");

    // The count runs down to one so the separator goes only between items, e.g. three items give
    // "[a, b, c]".
    for (int i = getCount(); i > 0; --i) {
      buffer.append(iter.next());
      if (i > 1)
        buffer.append(", ");
    }

    buffer.append("]");
    return buffer.toString();
  }

  /**
   * Compares two elements for equality, handling nulls.
   * 
   * @param lhs The first element.
   * @param rhs The second element.
   * @return True if both are null or lhs equals rhs, false otherwise.
   */
  static final boolean valuesEqual(Object lhs, Object rhs) {
    // Null equals only null, and a null lhs never calls equals.
    if (lhs == null)
      return (rhs == null);
    else
      return lhs.equals(rhs);
  }

  /**
   * Gets the hash code for the specified object, handling nulls.
   * 
   * @param value A reference to an arbitrary object.
   * @return If the object reference is not null, the object's hash code. Otherwise, zero.
   */
  static final int hashOf(Object value) {
    // Null hashes to zero, matching the null handling in valuesEqual.
    if (value == null)
      return 0;
    else
      return value.hashCode();
  }
}
