package unnamed;

/**
 * Iterator over a collection's contents.
 */
public interface Report {
  boolean hasNext();

  Object next();

  void remove();
}
