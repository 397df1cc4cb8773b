package unnamed;

/**
 * Unchecked.
 */
public final class IllegalRemoveException extends RuntimeException {
}
