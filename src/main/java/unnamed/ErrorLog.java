package unnamed;

import java.lang.management.ManagementFactory;

/**
 * Writes to standard error; debug output only when the system property "debug" is true.
 */
public final class ErrorLog {
  /**
   * Milliseconds since the program started.
   */
  public static final int millis() {
    // The long uptime is cut to an int and turns negative after 2^31 ms, about 24.8 days.
    return (int) ManagementFactory.getRuntimeMXBean().getUptime();
  }

  public static final boolean isDebug() {
    // True only when the property equals "true", ignoring case; unset means false.
    return Boolean.getBoolean("debug");
  }

  public static final void debug(String text) {
    if (isDebug()) {
      System.err.println(text);
    }
  }

  public static final void error(String text, Throwable cause) {
    log(text, cause);
  }

  public static final void log(String text, Throwable cause) {
    // A null cause prints the text alone.
    System.err.println(cause == null ? text : text + ": " + cause);
  }
}
