/*
 * Function from one value to a whole Pipeline of results. The typed sub-interfaces fix the result
 * type, so the Aggregation overloads can choose the matching numeric subclass; BiMapper instead
 * maps a key-value pair to a Query.
 */
package app.stats;

public interface Mapper2<T, R> extends Stage {

  public interface BiMapper<K, V, U, R> {
    Query<U, R> apply(K k, V v);
  }

  public interface ByteMapper<N> extends Mapper2<N, Byte> {
  }

  public interface ShortMapper<N> extends Mapper2<N, Short> {
  }

  public interface LongMapper<N> extends Mapper2<N, Long> {
  }

  public interface IntegerMapper<N> extends Mapper2<N, Integer> {
  }

  public interface FloatMapper<N> extends Mapper2<N, Float> {
  }

  public interface DoubleMapper<N> extends Mapper2<N, Double> {
  }

  Pipeline<R> apply(T value);
}
