package unnamed;

/**
 * What the model posts to the screens.
 */
public final class Message {
  public final int type;
  public final Object payload;

  public Message(int type, Object payload) {
    this.type = type;
    // A null payload is allowed; the view messages send null.
    this.payload = payload;
  }
}
