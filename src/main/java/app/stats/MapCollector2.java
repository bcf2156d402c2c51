/*
 * Writes each key and value it receives into the target map; a repeated key keeps the last value
 * put.
 */
package app.stats;

import java.util.Map;

public class MapCollector2 implements ValueConsumer.EntryConsumer {
    public final Query query;
    public final Map target;

    public MapCollector2(Query query, Map target) {
        this.query = query;
        this.target = target;
    }

    @Override
    public void accept(Object key, Object value) {
        target.put(key, value);
    }
}
