/*
 * Orders key/value pairs by applying the wrapped comparator to their keys only, so pairs with
 * equal keys compare as 0 whatever their values.
 */
package app.stats;

import java.util.Comparator;

public class ComparatorAdapter implements Comparator {

    public final Query query;
    public final Comparator comparator;

    public ComparatorAdapter(Query query, Comparator comparator) {
        this.query = query;
        this.comparator = comparator;
    }


    public int compare(Query.Pair e1, Query.Pair e2) {
        return comparator.compare(e1.key, e2.key);
    }

    @Override
    public int compare(Object t, Object u) {
        return compare((Query.Pair) t, (Query.Pair) u);
    }
}
