/*
 * Runs its task once per run call and logs any Exception instead of throwing it, returning at once
 * while an earlier run is still marked as running.
 */
package unnamed;

public final class WorkerThread implements waba.sys.Thread
{
	protected Task task = null;
	private boolean running = false;

	public WorkerThread(Task task)
	{
		super();
		this.task = task;
	}
	
	public final void run()
	{
		if ((task != null) && !running)
		{
			running = true;
			try
			{
				task.execute();
			}
			catch (Exception e)
			{
				Log.write("Problem in thread", e);
			}
			running = false;
		}
	}

	public final void started()
	{}

	public final void stopped()
	{}
}
