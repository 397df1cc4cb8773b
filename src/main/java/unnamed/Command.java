package unnamed;

/**
 * A request to the logger, sent as its code; it expects no reply.
 */
public class Command {
  final int code;

  public Command(int code) {
    this.code = code;
  }

  /**
   * false means the command is done once written; nothing waits for an answer.
   */
  public boolean expectsReply() {
    return false;
  }

  public void send(Transport transport) {
    transport.stream.write(code);
  }

  public String toString() {
    return String.valueOf(code);
  }
}
