/*
 * Combines one value with the running accumulator and returns the new accumulator.
 */
package app.stats;

public interface Folder<T, R> extends Stage {
    R apply(T t, R r);

    public interface TriFunction<K, V, R> {
        R apply(K k, V v, R r);
    }
}
