package unnamed;

/**
 * Every instance writes its message, and any cause, to the log when constructed.
 */
public final class LoggedException extends Exception
{
	public Throwable cause;

	/**
	* @param message The detail message for this
	* exception.
	*/
	public LoggedException(String message)
	{
		super(message);
		Log.write("Exception created: " + message);
	}

	/**
	* @param cause The cause of this exception.
	* @param message The detail message for this
	* exception.
	*/
	public LoggedException(String message, Throwable cause)
	{
		super(message);
		// Kept in a public field as well as being logged.
		this.cause = cause;
		Log.write("Exception created: " + message, cause);
	}
}
