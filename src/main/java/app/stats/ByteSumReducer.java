/*
 * Adds two bytes as ints and casts the sum back to byte, so totals past 127 wrap: 100 plus 100
 * gives -56.
 */
package app.stats;

public class ByteSumReducer implements Folder<Byte, Byte> {

    public final Aggregation.ByteAggregation source;

    public ByteSumReducer(Aggregation.ByteAggregation source) {
        this.source = source;
    }

    @Override
    public Byte apply(Byte t, Byte u) {
        byte sum = (byte) (t + u);
        return sum;
    }
}
