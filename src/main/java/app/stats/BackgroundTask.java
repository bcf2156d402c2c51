/*
 * Runs a stored task on its own thread and swallows any Throwable the task throws.
 */
package app.stats;

public final class BackgroundTask extends Thread {
    public final Tasks.ThrowingRunnable task;
    
    public BackgroundTask(Tasks.ThrowingRunnable task){
        this.task = task;
    }
    
    @Override
    public void run(){
        Tasks.runQuietly(task);
    }
}
