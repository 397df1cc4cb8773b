// Stand-in for SuperWaba's waba.ui.MainWindow: the running window, its default font and the threads
// that the host runs between events.
package waba.ui;

import java.util.ArrayList;
import java.util.List;
import waba.fx.Font;
import waba.fx.FontMetrics;
import waba.sys.Thread;

public class MainWindow extends Container {
  public static Font defaultFont = new Font(new FontMetrics(6));
  private static MainWindow mainWindow;
  public final List<Thread> threads = new ArrayList<>();

  public MainWindow() {
    mainWindow = this;
  }

  public static MainWindow getMainWindow() {
    return mainWindow;
  }

  /** Registers the thread once; adding it again changes nothing. */
  public void addThread(Thread thread) {
    if (!threads.contains(thread)) {
      threads.add(thread);
      thread.started();
    }
  }

  public void removeThread(Thread thread) {
    if (threads.remove(thread)) thread.stopped();
  }
}
