package unnamed;

/**
 * A screen that the model posts messages to.
 */
public interface MessageListener {
  /**
   * Called on the thread that posts.
   */
  void handleMessage(Message message);
}
