/*
 * Unchecked exception type that adds nothing beyond an optional message.
 */
package unnamed;

public final class AnalyzerException extends RuntimeException {
  public AnalyzerException() {
    super();
  }

  public AnalyzerException(String text) {
    super(text);
  }
}
