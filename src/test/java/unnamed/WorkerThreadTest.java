/*
 * Checks that WorkerThread runs its task, skips a run called from inside that task, and after a
 * task throws, logs the error to System.err and still runs the next time.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class WorkerThreadTest {
  @Test
  public void runsTaskAndSkipsNestedCall() {
    int[] calls = {0};
    WorkerThread[] w = new WorkerThread[1];
    // The task calls run on its own worker, so the count of 1 shows that the nested call was
    // skipped.
    w[0] = new WorkerThread(() -> { calls[0]++; w[0].run(); });
    w[0].run();
    assertEquals(1, calls[0]);
    w[0].run();
    assertEquals(2, calls[0]);
  }

  @Test
  public void exceptionIsLoggedAndNextRunExecutes() {
    int[] calls = {0};
    WorkerThread w = new WorkerThread(() -> {
      if (calls[0]++ == 0) throw new IllegalStateException("boom");
    });
    PrintStream old = System.err;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    // The buffer captures the log; the finally block restores the real stream.
    System.setErr(new PrintStream(buf, true));
    try {
      w.run();
    } finally {
      System.setErr(old);
    }
    assertTrue(buf.toString(), buf.toString().contains("Problem in thread")
        && buf.toString().contains("boom"));
    w.run();
    assertEquals(2, calls[0]);
  }
}
