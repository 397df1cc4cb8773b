package unnamed;

/**
* This class is just a data holder.
*/
final class PayloadHolder
{
	/**
	 * Filled in by whoever holds the reference; may stay null.
	 */
	Payload payload;
}
