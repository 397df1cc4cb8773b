package unnamed;

/**
 * The start of a reply, matched against the text of the commands sent.
 */
public final class Match {
  final String text;

  public Match(String text) {
    // Matching compares only the start of the sent text.
    this.text = text;
  }
}
