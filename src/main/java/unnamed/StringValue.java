package unnamed;

/**
 * A text property value.
 */
public final class StringValue {
  public final String text;

  public StringValue(String text) {
    // Stored as given. Null is not rejected.
    this.text = text;
  }
}
