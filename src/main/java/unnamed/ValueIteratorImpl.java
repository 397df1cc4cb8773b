/*
 * Walks a SimpleHashtable through EntryIterator, returning each HashEntry's value rather than the
 * entry.
 */
package unnamed;

/**
 * Walks a SimpleHashtable's values.
 */
final class ValueIteratorImpl extends EntryIterator {
  ValueIteratorImpl(SimpleHashtable table) {
    super(table);
  }

  public final Object next() {
    return ((HashEntry) super.next()).value;
  }
}
