package unnamed;

/**
 * Unchecked.
 */
public final class BadArgumentException extends RuntimeException {
  public BadArgumentException(String text) {
    super(text);
  }
}
