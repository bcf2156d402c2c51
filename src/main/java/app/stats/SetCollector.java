/*
 * Terminal consumer that collects values into a HashSet given by the caller.
 */
package app.stats;

import java.util.HashSet;

/**
 * Terminal stage that adds every value it receives to the given set.
 */
public class SetCollector implements ValueConsumer {
    public final Pipeline source;
    public final HashSet items;

    public SetCollector(Pipeline pipeline, HashSet set) {
        source = pipeline;
        items = set;
    }

    @Override
    public void accept(Object o) {
        // Equal values are kept once, and null is accepted.
        items.add(o);
    }
}
