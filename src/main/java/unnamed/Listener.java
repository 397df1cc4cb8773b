package unnamed;

/**
 * Receives the analyzer's events.
 */
public interface Listener {
  /**
   * Called once for each event, in the order the listeners were added.
   */
  void onEvent(AnalyzerEvent event);
}
