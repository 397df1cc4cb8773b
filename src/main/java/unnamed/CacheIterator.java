/*
 * Walks an ObjectHashTable's bucket array from the last bucket down, following each bucket's
 * chain, and yields values in mode 1, keys in mode 0 and the nodes themselves in any other mode.
 * The entry count taken at construction bounds the walk, so hasNext only checks that counter and
 * never scans the buckets.
 */
package unnamed;

import java.util.Iterator;

final class CacheIterator implements Iterator
{
    private final int mode;
    private int modCount;
    private int remaining;
    private int index;
    private HashNode lastReturned;
    private HashNode nextEntry;
    private final ObjectHashTable owner;
    
    public final boolean hasNext() {
        return this.remaining > 0;
    }
    
    public final Object next() {
        if (this.remaining == 0) {
            throw new AnalyzerException();
        }
        --this.remaining;
        HashNode entry;
        // Moves index down to the next non-empty bucket when the current chain is used up;
        // remaining > 0 means at least one more node lies at or below the current index.
        for (entry = this.nextEntry; entry == null; entry = this.owner.buckets[--this.index]) {}
        this.nextEntry = entry.next;
        this.lastReturned = entry;
        if (this.mode == 1) {
            return entry.value;
        }
        if (this.mode == 0) {
            return ((KeyedEntry)entry).key;
        }
        return entry;
    }
    
    public final void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        }
        // Removal goes through the owner by key, and clearing lastReturned makes a second remove
        // without a new next throw.
        this.owner.remove(((KeyedEntry)this.lastReturned).key);
        this.lastReturned = null;
        ++this.modCount;
    }
    
    CacheIterator(final ObjectHashTable owner, final int mode) {
        this.owner = owner;
        this.modCount = this.owner.modCount;
        this.remaining = this.owner.count;
        this.index = this.owner.buckets.length;
        this.mode = mode;
    }
}
