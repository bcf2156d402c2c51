/*
 * Expands each pair by calling a key/value function and returning the pipeline held in the
 * result's stream field, so Query.flatMap can use it for each element.
 */
package app.stats;

public class FlatMapAdapter implements Mapper2 {

    public final Query query;
    public final Mapper2.BiMapper expander;

    public FlatMapAdapter(Query query, Mapper2.BiMapper expander) {
        this.query = query;
        this.expander = expander;
    }


    public Pipeline expandEntry(Query.Pair e) {
        return expander.apply(e.key, e.value).stream;
    }

    @Override
    public Pipeline apply(Object t) {
        return expandEntry((Query.Pair) t);
    }
}
