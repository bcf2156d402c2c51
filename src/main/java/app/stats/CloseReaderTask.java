/*
 * Closes a FileLinesSource's reader and then clears that field; if close throws, the field keeps
 * the old reader.
 */
package app.stats;

public class CloseReaderTask implements Tasks.ThrowingRunnable {
    public final Source.FileLinesSource source;

    public CloseReaderTask(Source.FileLinesSource source2) {
        this.source = source2;
    }

    @Override
    public void call() throws Throwable {
        Source.FileLinesSource.getReader(source).close();
        Source.FileLinesSource.setReader(source, null);
    }
}
