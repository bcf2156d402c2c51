/*
 * Thread that pulls items from the shared source and passes each to the sink until the source
 * returns null or any worker has recorded an error, then counts itself finished.
 */
package app.stats;

public class Worker2 extends Thread {
  public final Parallel.ParallelRun job;

  public Worker2(Parallel.ParallelRun job) {
    super();
    this.job = job;
  }

  @Override
  public void run() {
    try {
      while (true) {

        if (job.error != null) {
          break;
        }

        Object o;

        // Locking on the supplier lets only one worker call it at a time, while sink calls run
        // without this lock and concurrently.
        synchronized (job.source) {
          o = job.source.call();
        }

        if (o == null) {
          break;
        }

        job.sink.accept(o);
      }
    } catch (Throwable t) {
      // Recording the error makes the other workers stop at their next check, and execute rethrows
      // it.
      job.error = t;
    }

    synchronized (job) {
      job.finished++;

      // the last worker to finish wakes the waiting run
      if (job.finished == job.threads) {
        job.notify();
      }
    }
  }
}
