/*
 * Declares an untyped, index-addressed element container: appending, reading, inserting and
 * removing by position, removing by value, popping and clearing.
 */
package unnamed;

public interface ElementList {
    public abstract void addElement(Object obj);

    public abstract int size();

    public abstract Object elementAt(int index);

    public abstract void removeAllElements();

    public abstract Object pop();

    public abstract void removeElementAt(int index);

    public abstract void insertElementAt(Object obj, int index);

    public abstract void removeElement(Object obj);
}
