/*
 * Folds a byte into a running double total, widening the byte so the sum stays a double.
 */
package app.stats;

public class ByteDoubleSumReducer implements Folder<Byte, Double> {

    public final Aggregation.ByteAggregation source;

    public ByteDoubleSumReducer(Aggregation.ByteAggregation source) {
        this.source = source;
    }

    @Override
    public Double apply(Byte t, Double u) {
        return t + u;
    }
}
