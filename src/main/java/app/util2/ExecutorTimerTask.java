/*
 * Bridges java.util.Timer and an executor: each time the timer fires, the task is submitted to the
 * executor, so it runs on the executor's threads rather than the timer's.
 */
package app.util2;

import java.util.TimerTask;
import java.util.concurrent.ExecutorService;

public final class ExecutorTimerTask extends TimerTask {
	public final ExecutorService executor;

	public final ThreadUtils.TaskRunnable task;

	public ExecutorTimerTask(ExecutorService executor, ThreadUtils.TaskRunnable task) {
		this.executor = executor;
		this.task = task;
	}

	@Override
	public void run() {
		executor.execute(task);
	}
}
