package app.stats;

public class ByteSumReducer implements Folder<Byte, Byte> {

    public final ValueStats.ValueSource source;

    public ByteSumReducer(ValueStats.ValueSource source) {
        this.source = source;
    }

    @Override
    public Byte apply(Byte t, Byte u) {
        // The cast wraps on overflow: 100 + 100 gives -56.
        byte sum = (byte) (t + u);
        return sum;
    }
}
