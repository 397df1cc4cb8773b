/*
 * Unchecked exception with only a no-argument constructor, so it carries no message or cause.
 */
package unnamed;

public final class AppException extends RuntimeException {
	public AppException() {}
}
