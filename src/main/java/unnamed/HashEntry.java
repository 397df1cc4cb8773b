package unnamed;

/**
 * SimpleHashtable's entry, chained through its own next field.
 */
final class HashEntry extends KeyedEntry {
  /**
   * next links the entries of one bucket; null ends the chain.
   */
  HashEntry next;

  HashEntry(Object key, Object value) {
    super(key, value);
  }
}
