package app.stats;

public class Parallel {

  /**
   * Pairs a source with a sink. Calling execute directly uses 5 worker threads.
   */
  public static class ParallelJob<W> {
    public Tasks.ThrowingSupplier<W> source;
    public Tasks.ThrowingConsumer<W> sink;

    public ParallelJob(Tasks.ThrowingSupplier<W> source, Tasks.ThrowingConsumer<W> sink) {
      this.source = source;
      this.sink = sink;
    }

    public ParallelRun<W> withThreads(int threads) {
      return new ParallelRun<W>(source, sink, threads);
    }

    public void execute() throws Throwable {
      new ParallelRun<W>(source, sink, 5).execute();
    }
  }

  public static class ParallelRun<W> {
    public Tasks.ThrowingSupplier<W> source;
    public Tasks.ThrowingConsumer<W> sink;
    public int threads;
    public int finished;
    public Throwable error;

    public ParallelRun(Tasks.ThrowingSupplier<W> source, Tasks.ThrowingConsumer<W> sink, int threads) {
      this.source = source;
      this.sink = sink;
      this.threads = threads;
    }

    /**
     * Synchronized so that wait() holds the monitor. Workers block on that same monitor before
     * incrementing finished, so their notify cannot arrive before this thread waits. With threads
     * at zero or less no worker starts and execute returns without waiting.
     */
    public synchronized void execute() throws Throwable {
      // A null source or sink starts no workers and returns at once.
      if (source == null) {
        return;
      }
      if (sink == null) {
        return;
      }

      finished = 0;

      for (int c = 0; c < threads; c++) {
        new Worker2(this).start();
      }

      while (finished < threads) {
        wait();
      }

      if (error != null) {
        // append the caller's stack to the worker's stack trace
        StackTraceElement[] currentStack = Thread.currentThread().getStackTrace();
        StackTraceElement[] errorStack = error.getStackTrace();

        // Drops two leading frames of the current stack. For example, a 10-frame worker trace and
        // a 6-frame caller trace give 14 frames.
        StackTraceElement[] mergedStack =
            new StackTraceElement[currentStack.length + errorStack.length - 2];
        System.arraycopy(errorStack, 0, mergedStack, 0, errorStack.length);
        System.arraycopy(currentStack, 2, mergedStack, errorStack.length, currentStack.length - 2);

        error.setStackTrace(mergedStack);

        // Holds whichever worker error was written last; other workers stop at their next loop
        // check.
        throw error;
      }
    }
  }

  /**
   * Entry point of the chain from(source).withSink(sink), optionally followed by withThreads(n),
   * then execute().
   */
  public static <W> ParallelSource<W> from(Tasks.ThrowingSupplier<W> supplier) {
    return new ParallelSource<W>(supplier);
  }

  public static class ParallelSource<W> {
    public Tasks.ThrowingSupplier<W> source;

    public ParallelSource(Tasks.ThrowingSupplier<W> source) {
      this.source = source;
    }

    public ParallelJob<W> withSink(Tasks.ThrowingConsumer<W> sink) {
      return new ParallelJob<W>(source, sink);
    }
  }
}
