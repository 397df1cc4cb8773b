package unnamed;

/**
 * A sized sequence that can give its elements as an array.
 */
interface ElementSequence {
  int size();

  /**
   * The array's length equals size.
   */
  Object[] toArray();
}
