package unnamed;

/**
 * A hash node with a key; two entries are equal when both key and value are.
 */
class KeyedEntry extends HashNode {
  Object key;

  KeyedEntry(Object key, Object value) {
    this.key = key;
    this.value = value;
  }

  public boolean equals(Object o) {
    return o instanceof KeyedEntry && ObjectUtil.equal(key, ((KeyedEntry) o).key)
        && ObjectUtil.equal(value, ((KeyedEntry) o).value);
  }

  public int hashCode() {
    // XOR of the key and value hashes, matching equals on both.
    return ItemCollection.hashOf(key) ^ ItemCollection.hashOf(value);
  }
}
