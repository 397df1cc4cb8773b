// Stand-in for SuperWaba's waba.fx.Font: only its metrics, which the project reads.
package waba.fx;

public class Font {
  public final FontMetrics fm;

  public Font(FontMetrics fm) {
    this.fm = fm;
  }
}
