/*
 * Defines the pull contract that pump relies on: hasNext before each next, then one finish when
 * the pass over the source ends. The nested classes adapt files, readers, numeric ranges, arrays,
 * maps, iterables and enumerations to that contract, mostly with a cursor that only moves forward.
 * FileLinesSource opens its own reader on demand and closes it in finish, while ReaderSource reads
 * from a reader it is given and leaves that reader open.
 */
package app.stats;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.Charset;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

public interface Source<R> {

/**
 * Called by pump after the last value; sources without a resource do nothing here.
 */
public void finish();

/**
 * pump may call this more than once for one value, so it must not consume or drop a value.
 */
public boolean hasNext();

/**
 * pump calls this only after hasNext returned true.
 */
public R next();

/**
 * Lines of a file. The file is opened on the first hasNext, so building a pipeline touches no
 * file; a file that cannot be opened makes that hasNext throw.
 */
static class FileLinesSource implements Source<String> {
    public File file;
    /**
     * Non-null from opening until finish closes it; hasNext uses null here to decide whether to
     * open the file.
     */
    public BufferedReader reader;
    /**
     * Does the actual line reading over reader; null before opening and after finish.
     */
    public ReaderSource current;
    public Charset charset;

    public FileLinesSource(File file2, Charset charset2) {
        file = file2;
        charset = charset2;
    }

    public static File getFile(FileLinesSource source) {
        return source.file;
    }

    public static Charset getCharset(FileLinesSource source) {
        return source.charset;
    }

    public static BufferedReader getReader(FileLinesSource source) {
        return source.reader;
    }

    public static BufferedReader setReader(FileLinesSource source, BufferedReader reader2) {
        source.reader = reader2;
        return reader2;
    }

    @Override
    public synchronized boolean hasNext() {
        BufferedReader openReaderTask;
        if (reader == null) {
            // Opening runs through Tasks and is rethrown, so a failure surfaces from this hasNext
            // and leaves reader null.
            Tasks.Result<BufferedReader> opened = Tasks.runSafely(new OpenReaderTask(this));
            opened.rethrow();
            openReaderTask = opened.getValue();
            reader = openReaderTask;
            current = new ReaderSource(openReaderTask);
        }
        return current != null && current.hasNext();
    }

    @Override
    public String next() {
        ReaderSource readerSource = current;
        // Returns null if hasNext has not opened the file yet.
        return readerSource == null ? null : readerSource.next();
    }

    @Override
    public synchronized void finish() {
        if (current != null) {
            current = null;
        }
        if (reader != null) {
            Tasks.runQuietly(new CloseReaderTask(this));
        }
    }
}

static class ReaderSource implements Source<String> {
    public BufferedReader reader;
    /**
     * The read-ahead line; null means nothing is buffered, and after a read it means end of input.
     */
    public String line;

    public ReaderSource(BufferedReader br) {
        reader = br;
    }

    public static BufferedReader getReader(ReaderSource source) {
        return source.reader;
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        // keep an unconsumed line so that repeated calls do not skip lines
        if (line == null) {
            // readLine gives null at end of stream, and any null result here makes hasNext false.
            line = (String) Tasks.callOrNull(new ReadLineTask(this));
        }
        return line != null;
    }

    @Override
    public String next() {
        // Hands over the buffered line and clears it so the next hasNext reads a fresh line;
        // calling next without hasNext returns null.
        String result = line;
        line = null;
        return result;
    }
}

/**
 * Walks from start toward end by repeated combine; end is exclusive and is checked with compareTo.
 */
static abstract class Range<T extends Comparable<T>> implements Source<T> {
    public T current;
    public T end;
    public T step;

    /**
     * Computes the value after t from the current value and the step.
     */
    public abstract T combine(T t, T t2);

    public Range(T start, T end2, T step2) {
        end = end2;
        step = step2;
        current = start;
    }

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        // A start at or past end yields nothing: IntRange(5, 5, 1) is empty.
        return current.compareTo(end) < 0;
    }

    @Override
    public T next() {
        T ret = current;
        // Advances before returning, so the caller gets the value current held on entry.
        current = combine(ret, step);
        return ret;
    }
}

static class IntRange extends Range<Integer> {
    public IntRange(Integer start, Integer end, Integer step) {
        super(start, end, step);
    }

    /**
     * Saturates on overflow past the maximum. For range(2147483646, 2147483647, 2), the second
     * value is held at 2147483647, which is not below end, so the range stops.
     */
    @Override
    public Integer combine(Integer a, Integer b) {
        return Integer.valueOf((int) Math.min((long) a.intValue() + b.intValue(), Integer.MAX_VALUE));
    }
}

/**
 * Plain double addition, so rounding builds up. For range(0.0, 1.0, 0.1), ten steps reach
 * 0.9999999999999999, which is below end and is emitted as an eleventh value.
 */
static class DoubleRange extends Range<Double> {
    public DoubleRange(Double start, Double end, Double step) {
        super(start, end, step);
    }

    @Override
    public Double combine(Double a, Double b) {
        return Double.valueOf(a.doubleValue() + b.doubleValue());
    }
}

/**
 * Shared cursor for array-backed sources: subclasses supply size and get, and index counts the
 * values handed out.
 */
static abstract class IndexedSource<E> implements Source<E> {
    public int index;

    public abstract int size();

    public abstract E get(int i);

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        return this.index < size();
    }

    @Override
    public E next() {
        // get receives index before it moves; asking past size fails in the subclass's array
        // access.
        E res = get(this.index);
        this.index++;
        return res;
    }
}

/**
 * Boxes each element as it is read; a null array gives size 0, so the source is empty.
 */
static class BooleanArraySource extends IndexedSource<Boolean> {
    public boolean[] source;

    @Override
    public int size() {
        boolean[] zArr = this.source;
        if (zArr == null) {
            return 0;
        }
        return zArr.length;
    }

    @Override
    public Boolean get(int idx) {
        return Boolean.valueOf(this.source[idx]);
    }

    public BooleanArraySource(boolean... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Character.
 */
static class CharArraySource extends IndexedSource<Character> {
    public char[] source;

    @Override
    public int size() {
        char[] cArr = this.source;
        if (cArr == null) {
            return 0;
        }
        return cArr.length;
    }

    @Override
    public Character get(int idx) {
        return Character.valueOf(this.source[idx]);
    }

    public CharArraySource(char... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Double.
 */
static class DoubleArraySource extends IndexedSource<Double> {
    public double[] source;

    @Override
    public int size() {
        double[] dArr = this.source;
        if (dArr == null) {
            return 0;
        }
        return dArr.length;
    }

    @Override
    public Double get(int idx) {
        return Double.valueOf(this.source[idx]);
    }

    public DoubleArraySource(double... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Float.
 */
static class FloatArraySource extends IndexedSource<Float> {
    public float[] source;

    @Override
    public int size() {
        float[] fArr = this.source;
        if (fArr == null) {
            return 0;
        }
        return fArr.length;
    }

    @Override
    public Float get(int idx) {
        return Float.valueOf(this.source[idx]);
    }

    public FloatArraySource(float... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Long.
 */
static class LongArraySource extends IndexedSource<Long> {
    public long[] source;

    @Override
    public int size() {
        long[] jArr = this.source;
        if (jArr == null) {
            return 0;
        }
        return jArr.length;
    }

    @Override
    public Long get(int idx) {
        return Long.valueOf(this.source[idx]);
    }

    public LongArraySource(long... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Integer.
 */
static class IntArraySource extends IndexedSource<Integer> {
    public int[] source;

    @Override
    public int size() {
        int[] iArr = this.source;
        if (iArr == null) {
            return 0;
        }
        return iArr.length;
    }

    @Override
    public Integer get(int idx) {
        return Integer.valueOf(this.source[idx]);
    }

    public IntArraySource(int... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Short.
 */
static class ShortArraySource extends IndexedSource<Short> {
    public short[] source;

    @Override
    public int size() {
        short[] sArr = this.source;
        if (sArr == null) {
            return 0;
        }
        return sArr.length;
    }

    @Override
    public Short get(int idx) {
        return Short.valueOf(this.source[idx]);
    }

    public ShortArraySource(short... elements) {
        this.source = elements;
    }
}

/**
 * Same null handling as BooleanArraySource, boxing to Byte.
 */
static class ByteArraySource extends IndexedSource<Byte> {
    public byte[] source;

    @Override
    public int size() {
        byte[] bArr = this.source;
        if (bArr == null) {
            return 0;
        }
        return bArr.length;
    }

    @Override
    public Byte get(int idx) {
        return Byte.valueOf(this.source[idx]);
    }

    public ByteArraySource(byte... elements) {
        this.source = elements;
    }
}

/**
 * Object-array cursor used by of, the boxed numeric factories and pump's chunk flush; a null array
 * has no values.
 */
static class ArraySource<T> implements Source<T> {
    public int index;
    public T[] source;

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        T[] tArr = this.source;
        return tArr != null && this.index < tArr.length;
    }

    @Override
    public T next() {
        T[] tArr = this.source;
        int i = this.index;
        // Reading past the end throws ArrayIndexOutOfBoundsException; pump avoids this by checking
        // hasNext first.
        T t = tArr[i];
        this.index = i + 1;
        return t;
    }

    public ArraySource(T... elements) {
        this.source = elements;
    }
}

/**
 * Copies each entry's key and value into a fresh Pair, so stages get a Pair rather than the map's
 * entry object.
 */
static class MapEntrySource<K, V> implements Source<Query.Pair<K, V>> {
    public Iterator<Map.Entry<K, V>> source;

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public Query.Pair<K, V> next() {
        Query.Pair<K, V> elem = new Query.Pair<>();
        Map.Entry<K, V> e = this.source.next();
        elem.key = e.getKey();
        elem.value = e.getValue();
        return elem;
    }

    public MapEntrySource(Map<K, V> source2) {
        // The entry iterator is created once here, so this source can be read through only one
        // time.
        this.source = source2.entrySet().iterator();
    }
}

/**
 * Takes one iterator up front, so after one full pass the source has no more values.
 */
static class IterableSource<T> implements Source<T> {
    public Iterator<T> source;

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public T next() {
        return this.source.next();
    }

    public IterableSource(Iterable<T> source2) {
        this.source = source2.iterator();
    }
}

/**
 * Adapts an Enumeration; like IterableSource, it reads its input only once.
 */
static class EnumerationSource<T> implements Source<T> {
    public Enumeration<T> source;

    @Override
    public void finish() {
    }

    @Override
    public boolean hasNext() {
        return this.source.hasMoreElements();
    }

    @Override
    public T next() {
        return this.source.nextElement();
    }

    public EnumerationSource(Enumeration<T> source2) {
        this.source = source2;
    }
}
}
