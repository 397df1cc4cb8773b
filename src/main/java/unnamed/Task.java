package unnamed;

/**
 * The work a WorkerThread runs.
 */
public interface Task {
  /**
   * Takes and returns nothing, so any result must be kept by the task itself.
   */
  void execute();
}
