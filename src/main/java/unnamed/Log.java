package unnamed;

/**
 * The program's log, written through ErrorLog; enabled when debug output is.
 */
public final class Log {
  public static final boolean isEnabled() {
    return ErrorLog.isDebug();
  }

  /**
   * Prints whether or not isEnabled is true.
   */
  public static final void write(String text) {
    ErrorLog.log(text, null);
  }

  public static final void write(String text, Throwable cause) {
    ErrorLog.log(text, cause);
  }

  public static final void error(String text) {
    ErrorLog.log(text, null);
  }

  public static final void error(String text, Throwable cause) {
    ErrorLog.log(text, cause);
  }
}
