package unnamed;

public final class Assert {
  /**
   * Throws AppException when the condition is false.
   */
  public static final void check(boolean condition) {
    if (!condition) {
      // Callers see only AppException, with no message.
      throw new AppException();
    }
  }
}
