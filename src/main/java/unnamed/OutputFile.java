package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A file written by the track writers. Mode 0 opens nothing (exists, delete), 2 appends, 4 creates
 * the file anew. A file that cannot be opened is not open and keeps the error.
 */
public final class OutputFile {
  private final File file;
  private FileOutputStream out;
  private String error = "";

  public OutputFile(FileLocation location, int mode) {
    file = new File(location.path);
    if (mode != 0) {
      try {
        // Mode 2 appends. Any other nonzero mode truncates an existing file.
        out = new FileOutputStream(file, mode == 2);
      } catch (IOException e) {
        // out stays null, so isOpen returns false and the message is kept for getError.
        error = e.getMessage();
      }
    }
  }

  public final boolean exists() {
    return file.exists();
  }

  public final boolean delete() {
    return file.delete();
  }

  public final boolean isOpen() {
    return out != null;
  }

  public final String getError() {
    return error;
  }

  public final void writeBytes(byte[] bytes, int start, int count) throws IOException {
    out.write(bytes, start, count);
  }

  public final void close() throws IOException {
    if (out != null) {
      out.close();
      // Cleared so that a second close does nothing.
      out = null;
    }
  }
}
