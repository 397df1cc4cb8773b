package unnamed;

/**
 * A link of a hash bucket's chain.
 */
class HashNode {
  HashNode next;
  Object value;
}
