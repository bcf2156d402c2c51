/*
 * Per-element terminal callback stage that Aggregation.forEach hands to the pipeline.
 */
package app.stats;

public interface ValueConsumer<T> extends Stage {

  interface EntryConsumer<K, V> {
    void accept(K key, V value);
  }

  void accept(T t);
}
