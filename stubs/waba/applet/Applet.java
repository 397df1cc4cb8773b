// Stand-in for the SuperWaba desktop host: `java waba.applet.Applet <main class>` creates the main
// window, starts it and prints the screen, one numbered control a line. Then it reads commands from
// standard input, one a line:
//   tap N          tap control N (a Check flips first)
//   choose N I     choose item I of the ComboBox or PushButtonGroup N, then tap it
//   type N TEXT    type TEXT into the Edit N
// An empty line taps nothing. After each line it runs every registered thread once and prints the
// screen again. A disabled control ignores taps. At the end of input it stops.
package waba.applet;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import waba.sys.Thread;
import waba.ui.Check;
import waba.ui.ComboBox;
import waba.ui.Container;
import waba.ui.Control;
import waba.ui.ControlEvent;
import waba.ui.Edit;
import waba.ui.Event;
import waba.ui.MainWindow;
import waba.ui.PushButtonGroup;

public class Applet {
  /** The time between two runs of the threads, as on a device's event loop. */
  static final int FRAME_MILLIS = 50;
  public final MainWindow window;

  public Applet(MainWindow window) {
    this.window = window;
    window.start();
  }

  public static void main(String[] args) throws Exception {
    Applet host = new Applet((MainWindow) Class.forName(args[0]).getDeclaredConstructor().newInstance());
    System.out.print(host.screen());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      try {
        host.apply(line);
      } catch (RuntimeException e) {
        System.out.println("exception: " + e);
      }
      java.lang.Thread.sleep(FRAME_MILLIS);
      host.runThreads();
      System.out.print(host.screen());
    }
  }

  /** Every control of the window, depth first, in the order of the numbers that screen() prints. */
  public List<Control> controls() {
    List<Control> list = new ArrayList<>();
    collect(window, list);
    return list;
  }

  private static void collect(Control control, List<Control> list) {
    list.add(control);
    if (control instanceof Container) {
      for (Control child : ((Container) control).children) collect(child, list);
    }
  }

  public String screen() {
    StringBuffer text = new StringBuffer("-- screen --\n");
    List<Control> list = controls();
    for (int i = 0; i < list.size(); i++) {
      int depth = 0;
      for (Control c = list.get(i).parent; c != null; c = c.parent) depth++;
      text.append(String.format("%3d ", i)).append("  ".repeat(depth)).append(list.get(i)).append('\n');
    }
    return text.toString();
  }

  /** Carries out one input line. */
  public void apply(String line) {
    String[] words = line.trim().split(" ", 3);
    if (words[0].length() == 0) return;
    Control control = controls().get(Integer.parseInt(words[1]));
    if (words[0].equals("tap")) {
      tap(control);
    } else if (words[0].equals("choose")) {
      int item = Integer.parseInt(words[2]);
      if (control instanceof ComboBox) ((ComboBox) control).select(item);
      else ((PushButtonGroup) control).setSelected(item);
      tap(control);
    } else if (words[0].equals("type")) {
      ((Edit) control).setText(words.length > 2 ? words[2] : "");
    } else {
      throw new IllegalArgumentException(line);
    }
  }

  /** A press on the control, handed to it and then up its parents until one consumes it. */
  public void tap(Control control) {
    if (!control.isEnabled()) return;
    if (control instanceof Check) ((Check) control).setChecked(!((Check) control).getChecked());
    Event event = new ControlEvent(ControlEvent.PRESSED, control);
    for (Control c = control; c != null && !event.consumed; c = c.parent) c.onEvent(event);
  }

  public void runThreads() {
    for (Thread thread : new ArrayList<>(window.threads)) thread.run();
  }
}
