/*
 * Callback that receives one item together with a map it may update.
 */
package app.stats;

import java.util.Map;

public interface MapAction<T, K, V> {

    public void accept(T item, Map<K, V> target);
}
