/*
 * Immutable wrapper of a path; equality and hash go by the path string, and withPath returns a new
 * location.
 */
package unnamed;

/**
 * Where an output file goes.
 */
public final class FileLocation {
  public final String path;

  public FileLocation(String path) {
    this.path = path;
  }

  public final FileLocation withPath(String path) {
    return new FileLocation(path);
  }

  public final boolean equals(Object other) {
    return other instanceof FileLocation && path.equals(((FileLocation) other).path);
  }

  public final int hashCode() {
    return path.hashCode();
  }

  public final String toString() {
    return path;
  }
}
