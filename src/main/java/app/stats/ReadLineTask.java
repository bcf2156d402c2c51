/*
 * Reads one line from a ReaderSource's reader; ReaderSource.hasNext runs it through
 * Tasks.callOrNull and buffers the result.
 */
package app.stats;

public class ReadLineTask implements Tasks.ThrowingSupplier<String> {
    public final Source.ReaderSource source;

    public ReadLineTask(Source.ReaderSource source2) {
        this.source = source2;
    }

    @Override
    public String call() throws Throwable {
        return Source.ReaderSource.getReader(source).readLine();
    }
}
