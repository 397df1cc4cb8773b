package unnamed;

/**
 * Data stream decoder.
 */
public interface Stream {
  /**
   * Allocates resources needed to decode data items.
   */
  void open();

  /**
   * Releases any resources allocated by the decoder.
   */
  void close();

  /**
   * Decodes a data item from the specified source.
   * 
   * @param input The source of input data.
   * @return An instance of the decoded data; or null.
   */
  Object decode(Transport input);
}
