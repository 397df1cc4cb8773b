package unnamed;

import waba.io.SerialPort;

/**
 * The link to the logger: a serial port that yields whole NMEA sentences.
 */
public final class Transport {
  public SerialPort stream;
  private final StringBuffer partial = new StringBuffer();
  private final byte[] buffer = new byte[512];

  public final boolean open(int port, int baudRate) {
    stream = new SerialPort(port, baudRate);
    return stream.isOpen();
  }

  /**
   * The next complete sentence as its fields, without '$' and '*checksum'; null when no whole one
   * has arrived yet.
   */
  public final String[] nextSentence() {
    int end;
    // Reads until a newline is buffered. Bytes after it wait for the next call.
    while ((end = partial.indexOf("\n")) < 0) {
      int n = stream == null ? 0 : stream.readBytes(buffer, 0, buffer.length);
      if (n <= 0) {
        return null;
      }
      partial.append(new String(buffer, 0, n));
    }
    // trim drops a carriage return left before the newline.
    String line = partial.substring(0, end).trim();
    partial.delete(0, end + 1);
    if (line.startsWith("$")) {
      line = line.substring(1);
    }
    int star = line.indexOf('*');
    // Limit -1 keeps trailing empty fields, so the final ",," of a GGA still gives two fields.
    return (star < 0 ? line : line.substring(0, star)).split(",", -1);
  }

  public final void send(String text) {
    byte[] bytes = text.getBytes();
    stream.writeBytes(bytes, 0, bytes.length);
  }

  /**
   * Drops a partly received sentence.
   */
  public final void reset() {
    partial.setLength(0);
  }
}
