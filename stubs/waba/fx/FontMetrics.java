// Stand-in for SuperWaba's waba.fx.FontMetrics: a fixed-width measure, every character equally wide.
package waba.fx;

public class FontMetrics {
  public final int charWidth;

  public FontMetrics(int charWidth) {
    this.charWidth = charWidth;
  }

  public int stringWidth(String text) {
    return text.length() * charWidth;
  }
}
