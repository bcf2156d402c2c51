/*
 * Pipeline stage that flattens the upstream's values by one level and then runs them through this
 * pipeline's own stages.
 */
package app.stats;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pipeline over the elements of the upstream's values: an Iterable or an object array gives each of
 * its elements, any other value stands for itself.
 */
public class Flatten<T> extends Pipeline<T> {
    public final Pipeline<?> upstream;

    public Flatten(Pipeline<?> owner, Pipeline<?> upstream) {
        this.upstream = upstream;
    }

    @Override
    public void drain() {
        List<Object> values = new ArrayList<>();
        // Only one level is flattened. [[1, 2], 3, an Object[] holding "a"] becomes [1, 2, 3,
        // "a"], but a list nested inside a list stays a single element. A primitive array such as
        // int[] is not an Object[] and stays whole, and null stays null.
        for (Object value : upstream.toList()) {
            if (value instanceof Iterable) {
                for (Object item : (Iterable<?>) value) values.add(item);
            } else if (value instanceof Object[]) {
                values.addAll(Arrays.asList((Object[]) value));
            } else {
                values.add(value);
            }
        }
        // The flattened list replaces this pipeline's source before super.drain reads it.
        source = new Source.IterableSource<>(values);
        super.drain();
    }
}
