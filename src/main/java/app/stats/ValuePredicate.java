/*
 * Per-element test stage used by filter and by DistinctFilter.
 */
package app.stats;

public interface ValuePredicate<T> extends Stage {

  interface EntryPredicate<K, V> {
    boolean test(K key, V value);
  }

  boolean test(T item);
}
