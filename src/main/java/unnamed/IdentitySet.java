/*
 * Set of keys stored in the factory's table with an empty-string value. iterate() must be called
 * before hasNext or next, because the cursor starts null.
 */
package unnamed;

import java.util.Iterator;

public final class IdentitySet
{

	public final HashTableFactory factory = new HashTableFactory();
	private Iterator cursor = null;

	public IdentitySet iterate() {
		cursor = factory.newCursor();
		return this;
	}

	public void add(Object key) {
		factory.table.put(key, "");
	}

	public void remove(Object key) {
		factory.table.remove(key);
	}

	public boolean hasNext() {
		return cursor.hasNext();
	}

	public Object next() {
		return cursor.next();
	}
}
