package unnamed;

/**
* This interface represents a generic hash table.
* 
*/
public interface Table
{
	/**
	* @return true if this table has no elements.
	*/
	public boolean isEmpty();

	/**
	 * Returns a view of this table's entries.
	 */
	public EntrySet entries();
}
