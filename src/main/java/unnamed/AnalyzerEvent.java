/*
 * Immutable pair of an integer event id and an arbitrary argument; toString appends both to the
 * default object text.
 */
package unnamed;

public class AnalyzerEvent
{
	public final int eventId;
	public final Object argument;

	public AnalyzerEvent(int eventId, Object argument) {
		this.eventId = eventId;
		this.argument = argument;
	}

	public String toString() {
		return super.toString() + " Event: " + eventId + " Arg:" + argument;
	}
}
