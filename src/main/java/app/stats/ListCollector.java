/*
 * Appends every accepted value to the given LinkedList in arrival order; Pipeline.toList returns
 * that list after draining.
 */
package app.stats;

import java.util.LinkedList;

public class ListCollector implements ValueConsumer {
    public final Pipeline source;
    public final LinkedList items;

    public ListCollector(Pipeline pipeline, LinkedList list) {
        source = pipeline;
        items = list;
    }

    @Override
    public void accept(Object o) {
        items.add(o);
    }
}
