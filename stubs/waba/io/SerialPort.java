// Stand-in for SuperWaba's waba.io.SerialPort, with the GPS logger behind it as a plain device:
// what the logger sends is read from the file that the system property "waba.serialport" names;
// what the program writes to the logger is printed on standard output, one line per write.
package waba.io;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SerialPort {
  private InputStream input;
  private int baudRate;

  public SerialPort(int number, int baudRate) {
    this.baudRate = baudRate;
    String file = System.getProperty("waba.serialport");
    try {
      input = file == null ? null : new FileInputStream(file);
    } catch (IOException e) {
      input = null;
    }
    System.out.println("serial: open port " + number + " at " + baudRate + (input == null ? " failed" : ""));
  }

  public boolean isOpen() {
    return input != null;
  }

  /** Reads what the logger has sent so far, up to count bytes; 0 when nothing is waiting. */
  public int readBytes(byte[] buffer, int start, int count) {
    try {
      return input == null ? 0 : Math.max(0, input.read(buffer, start, count));
    } catch (IOException e) {
      return 0;
    }
  }

  public int writeBytes(byte[] buffer, int start, int count) {
    System.out.println("serial> " + new String(buffer, start, count));
    return count;
  }

  public void write(int value) {
    System.out.println("serial> " + value);
  }

  public void poll() {
    System.out.println("serial> poll");
  }

  public void setBaudRate(int baudRate) {
    this.baudRate = baudRate;
    System.out.println("serial: baud rate " + baudRate);
  }
}
