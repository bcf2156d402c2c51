/*
 * Folds each accepted value into the one-slot array acc by replacing acc[0] with folder's result;
 * Pipeline.fold reads acc[0] after draining.
 */
package app.stats;

public class FoldCollector implements ValueConsumer {
    public final Pipeline source;
    public final Object[] acc;
    public final Folder folder;

    public FoldCollector(Pipeline source2, Object[] res, Folder folder2) {
        source = source2;
        acc = res;
        folder = folder2;
    }

    @Override
    public void accept(Object o) {
        acc[0] = folder.apply(o, acc[0]);
    }
}
