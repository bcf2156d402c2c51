/*
 * Passes each pair's key and value, plus the running result, to a three-argument function, so that
 * Query.reduce can fold a pair pipeline.
 */
package app.stats;

public class ReduceAdapter implements Folder {

    public final Query query;
    public final Folder.TriFunction reducer;

    public ReduceAdapter(Query query, Folder.TriFunction reducer) {
        this.query = query;
        this.reducer = reducer;
    }


    public Object reduceEntry(Query.Pair e, Object val) {
        return reducer.apply(e.key, e.value, val);
    }

    @Override
    public Object apply(Object t, Object u) {
        return reduceEntry((Query.Pair) t, u);
    }
}
