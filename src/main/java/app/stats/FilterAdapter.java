/*
 * Lets a two-argument key/value predicate act as a one-argument stream predicate by unpacking each
 * Query.Pair into its key and value.
 */
package app.stats;

public class FilterAdapter implements ValuePredicate {

    public final Query query;
    public final ValuePredicate.EntryPredicate predicate;

    public FilterAdapter(Query query, ValuePredicate.EntryPredicate predicate) {
        this.query = query;
        this.predicate = predicate;
    }

    public boolean testEntry(Query.Pair e) {
        return predicate.test(e.key, e.value);
    }

    @Override
    public boolean test(Object t) {
        return testEntry((Query.Pair) t);
    }
}
