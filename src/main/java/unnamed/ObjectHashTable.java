package unnamed;

import java.util.Iterator;

/**
* This class implements a simple hash table.
* 
*/
public final class ObjectHashTable extends ObjectUtil implements Table
{
	/**
	* The array of buckets. Each bucket is either
	* empty, or contains a chain of linked hash
	* nodes.
	*/
	public transient HashNode[] buckets;

	/**
	* The number of nodes in this hashtable.
	*/
	public transient int count;

	/**
	* Size threshold, computed from the load factor.
	*/
	public int threshold;

	/**
	* The load factor of this hashtable.
	*/
	public final float loadFactor;

	/**
	* Modification counter.
	*/
	public transient int modCount;

	/** The lazily created set view. */
	private transient EntrySet view;

	/**
	* Constructs a new, empty hashtable with the default capacity and load
	* factor.
	*/
	public ObjectHashTable()
	{
		this(0.75f);
	}

	/**
	* Constructs a new, empty hashtable with the default capacity and the
	* specified load factor.
	* 
	* @param loadFactor
	*            the load factor.
	* @throws IllegalArgumentException
	*             if the load factor is unacceptable.
	*/
	public ObjectHashTable(float loadFactor)
	{
		// Written as a negated test so NaN is rejected too, as well as zero and negatives.
		if (!(loadFactor > 0))
			throw new IllegalArgumentException("Illegal Load: " + loadFactor);

		// Set up the initial buckets.
		buckets = new HashNode[11];
		this.loadFactor = loadFactor;
		// With 11 buckets and 0.75 this is 8.
		threshold = (int) (buckets.length * loadFactor);
	}

	public final int size()
	{
		return count;
	}

	public final boolean isEmpty()
	{
		return count == 0;
	}

	public final Object remove(Object key)
	{
		int idx = hashIndex(key);
		HashNode e = buckets[idx];
		HashNode last = null;

		while (e != null)
		{
			// Nodes are assumed to be KeyedEntry; equal lets a null key match a stored null key.
			if (equal(key, ((KeyedEntry) e).key))
			{
				// Counted only when a node is actually removed; a missing key changes nothing and
				// returns null.
				modCount++;
				if (last == null)
					buckets[idx] = e.next;
				else
					last.next = e.next;

				count--;

				// A stored null value is indistinguishable from a missing key here.
				return e.value;
			}

			last = e;
			e = e.next;
		}

		return null;
	}

	public final EntrySet entries()
	{
		// Created once and reused, so every caller gets the same view.
		if (view == null)
			view = new TableEntrySet(this);

		return view;
	}

	/**
	* Return the index of the bucket for a key.
	* 
	* @param key
	*            the hash key, may be <code>null</code>.
	* @return the bucket index.
	* @see #remove(Object)
	*/
	public final int hashIndex(Object key)
	{ // the index is never negative.
		// The modulo keeps the magnitude below the length before abs, so even Integer.MIN_VALUE
		// hash codes give a valid index.
		return (key == null ? 0 : Math.abs(key.hashCode() % buckets.length));
	}

	final Iterator newIterator(int type)
	{
		return new CacheIterator(this, type);
	}

	public final Object get(Object key)
	{
		for (HashNode e = buckets[hashIndex(key)]; e != null; e = e.next)
			if (equal(key, ((KeyedEntry) e).key))
				return e.value;
		return null;
	}

	/**
	* Replaces the value of an equal key, or inserts the pair, growing the buckets to 2n+1 once the
	* count passes the threshold.
	*/
	public final Object put(Object key, Object value)
	{
		for (HashNode e = buckets[hashIndex(key)]; e != null; e = e.next)
			if (equal(key, ((KeyedEntry) e).key))
			{
				Object old = e.value;
				e.value = value;
				return old;
			}

		modCount++;
		if (++count > threshold)
		{
			HashNode[] old = buckets;
			buckets = new HashNode[old.length * 2 + 1];
			threshold = (int) (buckets.length * loadFactor);
			for (int i = old.length - 1; i >= 0; i--)
				for (HashNode e = old[i], next; e != null; e = next)
				{
					next = e.next;
					int idx = hashIndex(((KeyedEntry) e).key);
					e.next = buckets[idx];
					buckets[idx] = e;
				}
		}

		int idx = hashIndex(key);
		HashNode e = new KeyedEntry(key, value);
		e.next = buckets[idx];
		buckets[idx] = e;
		return null;
	}
}
