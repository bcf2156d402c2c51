/*
 * One-to-one mapping stage: pump replaces each value with map's result. The nested sub-interfaces
 * fix the result to a boxed number type for Pipeline's typed map methods.
 */
package app.stats;

public interface Mapper<T, R> extends Stage {
    R map(T t);

    public interface BiFunction<K, V, R> {
        R apply(K k, V v);
    }

    public interface DoubleMapper<N> extends Mapper<N, Double> {
    }

    public interface FloatMapper<N> extends Mapper<N, Float> {
    }

    public interface LongMapper<N> extends Mapper<N, Long> {
    }

    public interface IntMapper<N> extends Mapper<N, Integer> {
    }

    public interface ShortMapper<N> extends Mapper<N, Short> {
    }

    public interface ByteMapper<N> extends Mapper<N, Byte> {
    }
}
