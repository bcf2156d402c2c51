/*
 * Compares stream elements as Query.Pair using Pair.compareTo, which orders by key alone and
 * ignores values.
 */
package app.stats;

import java.util.Comparator;

public class NaturalOrderAdapter implements Comparator {

    public final Query query;

    public NaturalOrderAdapter(Query query) {
        this.query = query;
    }


    public int compare(Query.Pair e1, Query.Pair e2) {
        return e1.compareTo(e2);
    }

    @Override
    public int compare(Object t, Object u) {
        return compare((Query.Pair) t, (Query.Pair) u);
    }
}
