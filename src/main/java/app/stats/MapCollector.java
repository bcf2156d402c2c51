/*
 * Passes each accepted value, together with the shared HashMap, to a MapAction, which decides what
 * Pipeline.toMap's map receives.
 */
package app.stats;

import java.util.HashMap;

public class MapCollector implements ValueConsumer {
    public final Pipeline source;
    public final MapAction mapper;
    public final HashMap target;

    public MapCollector(Pipeline source2, MapAction mapper2, HashMap map) {
        source = source2;
        mapper = mapper2;
        target = map;
    }

    @Override
    public void accept(Object o) {
        mapper.accept(o, target);
    }
}
