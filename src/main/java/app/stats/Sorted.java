/*
 * Pipeline stage that buffers the whole upstream, sorts it and feeds the result onward.
 */
package app.stats;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Pipeline over the upstream's values in sorted order: the upstream is read whole when this one is
 * drained, and its values then run this pipeline's own stages. A null comparator sorts naturally.
 */
public class Sorted<T> extends Pipeline<T> {
    public final Pipeline<T> upstream;
    public final Comparator<T> comparator;

    public Sorted(Pipeline<T> owner, Pipeline<T> upstream, Comparator<T> comparator) {
        this.upstream = upstream;
        this.comparator = comparator;
    }

    @Override
    public void drain() {
        List<T> values = upstream.toList();
        // Collections.sort is stable, so equal values keep their upstream order. With a null
        // comparator the values must be Comparable, or sort throws ClassCastException.
        Collections.sort(values, comparator);
        // The source is set before super.drain, so the base drain reads the sorted list.
        source = new Source.IterableSource<>(values);
        super.drain();
    }
}
