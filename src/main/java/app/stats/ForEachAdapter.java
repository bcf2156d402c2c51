/*
 * Unpacks each Query.Pair into key and value for a two-argument consumer, so the consumer can
 * serve as a peek action on a pair pipeline.
 */
package app.stats;

public class ForEachAdapter implements ElementConsumer {

    public final Query query;
    public final ElementConsumer.PairConsumer consumer;

    public ForEachAdapter(Query query, ElementConsumer.PairConsumer consumer) {
        this.query = query;
        this.consumer = consumer;
    }


    public void acceptEntry(Query.Pair e) {
        consumer.accept(e.key, e.value);
    }

    @Override
    public void accept(Object t) {
        acceptEntry((Query.Pair) t);
    }
}
