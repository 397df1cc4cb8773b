package unnamed;

/**
 * A command sent as text, awaiting a reply that starts the same way.
 */
public final class TextCommand extends Command {
  final String text;

  public TextCommand(String text) {
    // Id 0. The text is what gets sent, not the id.
    super(0);
    this.text = text;
  }

  public final boolean expectsReply() {
    // Always true, so the command stays pending until a reply that starts the same way arrives.
    return true;
  }

  public final void send(Transport transport) {
    transport.send(text);
  }

  public final String toString() {
    return text;
  }
}
