/*
 * Replaces each pair's key with the result of the key/value function, changing the Pair in place
 * and returning that same object.
 */
package app.stats;

public class KeyMapper implements Mapper {
    
    public final Query query;
    public final Mapper.BiFunction mapper;

    public KeyMapper(Query query, Mapper.BiFunction mapper) {
        this.query = query;
        this.mapper = mapper;
    }
    

    public Query.Pair map(Query.Pair e) {
        e.key = mapper.apply(e.key, e.value);
        return e;
    }

    @Override
    public Object map(Object t) {
        return map((Query.Pair) t);
    }
}
