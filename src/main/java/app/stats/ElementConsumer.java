/*
 * Per-element callback stage that Aggregation.list attaches to the pipeline through peek.
 */
package app.stats;

public interface ElementConsumer<T> extends Stage {

  interface PairConsumer<K, V> {
    void accept(K key, V value);
  }

  void accept(T input);
}
