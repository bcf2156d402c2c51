/*
 * Unpacks each Query.Pair into key and value for a two-argument consumer, so Query.forEach can
 * drive such callbacks over the pipeline.
 */
package app.stats;

public class VisitorAdapter implements ValueConsumer {

    public final Query query;
    public final ValueConsumer.EntryConsumer visitor;

    public VisitorAdapter(Query query, ValueConsumer.EntryConsumer visitor) {
        this.query = query;
        this.visitor = visitor;
    }


    public void visitEntry(Query.Pair e) {
        visitor.accept(e.key, e.value);
    }

    @Override
    public void accept(Object t) {
        visitEntry((Query.Pair) t);
    }
}
