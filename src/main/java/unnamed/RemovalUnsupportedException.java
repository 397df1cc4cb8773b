package unnamed;

/**
 * Unchecked.
 */
public final class RemovalUnsupportedException extends RuntimeException {
}
