/*
 * Chained hash table mapping non-null keys to non-null values. putValue and removeKey find a
 * bucket with indexFor, walk its singly linked HashEntry chain, and bump modCount on structural
 * change. putValue grows the array through rehash once count passes threshold. entries lazily
 * builds one cached EntrySetView, which equals compares against another Table's entries.
 */
package unnamed;

import java.util.Iterator;

public final class SimpleHashtable extends ObjectUtil implements Table {
  transient HashEntry[] table;
  transient int count;
  private int threshold;
  private final float loadFactor;
  transient int modCount;
  private transient EntrySet entrySetCache;

  public SimpleHashtable() {
    this(0.75F);
  }

  private SimpleHashtable(float loadFactor) {
    this.table = new HashEntry[11];
    this.loadFactor = loadFactor;
    // 8 is 11 buckets times the default 0.75, truncated.
    this.threshold = 8;
  }

  public final synchronized boolean isEmpty() {
    return this.count == 0;
  }

  public final Iterator newIterator() {
    return new EntryIterator(this);
  }

  public final synchronized boolean containsValue(Object value) {
    HashEntry[] values = this.table;
    int index = values.length;

    do {
      // A null value throws NullPointerException, either from the equals call on the first entry
      // or, when every bucket is empty, from this check.
      if (--index < 0) {
        if (value == null) {
          throw new NullPointerException();
        }

        return false;
      }

      for (HashEntry entry = values[index]; entry != null; entry = entry.next) {
        if (value.equals(entry.value)) {
          return true;
        }
      }
    } while(true);
  }

  public final synchronized Object putValue(Object key, Object value) {
    int index = this.indexFor(key);
    HashEntry entry = this.table[index];

    // A null key fails earlier, inside indexFor.
    if (value == null) {
      throw new NullPointerException();
    }

    for (; entry != null; entry = entry.next) {
      // An existing key keeps its entry, leaves count and modCount unchanged, and hands back the
      // old value.
      if (key.equals(entry.key)) {
        Object oldValue = entry.value;
        entry.value = value;
        return oldValue;
      }
    }

    ++this.modCount;
    // The count is raised before the check, so the ninth new key in a fresh table (9 > 8) triggers
    // a rehash.
    if (++this.count > this.threshold) {
      this.rehash();
      // The bucket must be recomputed because the array length changed.
      index = this.indexFor(key);
    }

    entry = new HashEntry(key, value);
    entry.next = this.table[index];
    this.table[index] = entry;
    return null;
  }

  public final synchronized Object removeKey(Object key) {
    int index = this.indexFor(key);
    HashEntry entry = this.table[index];
    HashEntry lastEntry = null;

    for (; entry != null; entry = entry.next) {
      if (key.equals(entry.key)) {
        ++this.modCount;
        // A null lastEntry means the match was the chain head.
        if (lastEntry == null) {
          this.table[index] = entry.next;
        } else {
          lastEntry.next = entry.next;
        }

        --this.count;
        return entry.value;
      }

      lastEntry = entry;
    }

    return null;
  }

  public final synchronized String toString() {
    Iterator iter = new ValueIteratorImpl(this);
    StringBuffer sb = new StringBuffer("{");
    // Prints count values, not keys, in iterator order.
    for (int i = this.count; i > 0; --i) {
      sb.append(iter.next());
      if (i > 1) {
        sb.append(", ");
      }
    }

    sb.append("}");
    return sb.toString();
  }

  public final EntrySet entries() {
    if (this.entrySetCache == null) {
      HashtableEntrySet entrySet = new HashtableEntrySet(this);
      this.entrySetCache = new EntrySetView(this, entrySet);
    }

    return this.entrySetCache;
  }

  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Table) {
      return this.entries().equals(((Table)o).entries());
    } else {
      return false;
    }
  }

  public final synchronized int hashCode() {
    Iterator iter = new ValueIteratorImpl(this);
    int hc = 0;
    for (int i = this.count; i > 0; --i) {
      Object e = iter.next();
      hc += e.hashCode();
    }

    return hc;
  }

  final int indexFor(Object key) {
    int hc = key.hashCode();
    int index;
    // A negative hashCode gives a negative remainder that is negated; for example, -25 with 11
    // buckets gives -3, then 3.
    return (index = hc % this.table.length) < 0 ? -index : index;
  }

  private void rehash() {
    HashEntry[] oldTable = this.table;
    int capacity;
    // Capacity becomes 2n+1, so 11 grows to 23 with threshold (int)(23 * 0.75) = 17.
    this.threshold = (int)((capacity = (this.table.length << 1) + 1) * this.loadFactor);
    this.table = new HashEntry[capacity];

    for (int i = oldTable.length - 1; i >= 0; i--) {
      HashEntry nextEntry;
      for (HashEntry old = oldTable[i]; old != null; old = nextEntry) {
        int index = this.indexFor(old.key);
        HashEntry e;
        // Moved entries are appended at the tail of their new chain.
        if ((e = this.table[index]) != null) {

          while(e.next != null) {
            e = e.next;
          }

          e.next = old;
        } else {
          this.table[index] = old;
        }

        // The successor is read before the link is cleared, so the old chain walk continues while
        // the moved entry ends its new chain.
        nextEntry = old.next;
        old.next = null;
      }
    }
  }
}
