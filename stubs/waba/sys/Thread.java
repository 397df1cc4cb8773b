// Stand-in for SuperWaba's waba.sys.Thread: what the host runs between events (see waba.applet.Applet).
package waba.sys;

public interface Thread {
  void run();

  void started();

  void stopped();
}
