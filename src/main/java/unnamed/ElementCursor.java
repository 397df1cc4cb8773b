/*
 * Walks an ElementSequence front to back by index, taking its size once at construction, so
 * elements added later are not visited. Each next call reads the element from a fresh toArray
 * result. remove throws IllegalStateException before any next and UnsupportedOperationException
 * afterwards.
 */
package unnamed;

import java.util.Iterator;

final class ElementCursor implements Iterator {
    private int index;
    private int size;
    private int lastIndex;
    private final ElementSequence list;

    ElementCursor(ElementSequence list) {
        this.list = list;
        this.index = 0;
        this.size = this.list.size();
        this.lastIndex = -1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.index == this.size) {
            throw new AnalyzerException();
        }
        this.lastIndex = this.index;
        this.index++;
        return this.list.toArray()[this.lastIndex];
    }

    @Override // java.util.Iterator
    public final void remove() {
        if (this.lastIndex < 0) {
            throw new IllegalStateException();
        }
        throw new UnsupportedOperationException();
    }
}
