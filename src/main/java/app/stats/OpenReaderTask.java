/*
 * Opens the source's file and decodes it with the source's charset into a BufferedReader.
 * FileLinesSource.hasNext runs this through Tasks and rethrows when the file cannot be opened.
 */
package app.stats;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class OpenReaderTask implements Tasks.ThrowingSupplier<BufferedReader> {
    public final Source.FileLinesSource source;

    public OpenReaderTask(Source.FileLinesSource source2) {
        this.source = source2;
    }

    @Override
    public BufferedReader call() throws Throwable {
        FileInputStream in = new FileInputStream(Source.FileLinesSource.getFile(source));
        return new BufferedReader(new InputStreamReader(in, Source.FileLinesSource.getCharset(source)));
    }
}
