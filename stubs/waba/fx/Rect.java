// Stand-in for SuperWaba's waba.fx.Rect: a plain rectangle, as the project reads it.
package waba.fx;

public class Rect {
  public int x, y, width, height;

  public Rect(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
