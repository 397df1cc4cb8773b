package unnamed;

/**
 * Requests waiting for the session to send them, in order.
 */
public final class RequestQueue {
  final ElementList requests = new ArrayElementList();

  public final void enqueue(int request) {
    // Boxed to fit the element list. Requests keep the order they were added in.
    requests.addElement(Integer.valueOf(request));
  }
}
