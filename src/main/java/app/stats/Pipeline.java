/*
 * Builds a push-based chain of stages over one source and runs it when a terminal call drains it.
 * Calls such as filter, map, take and chunk append a Stage to the stages list and return a new
 * Pipeline pointing at that same list and source, so every derived pipeline sees every stage added
 * through any of them. Terminal calls append a collecting stage and then drain. Drain pulls values
 * one at a time and pushes each through the stages in order, dispatching on each stage's type.
 * When pump's pass over a source ends, it calls finish on that source.
 */
package app.stats;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Pipeline<T> {
    /**
     * Ordered stage list that pump walks from index 0. It is shared by reference with every
     * pipeline made through withStage or the copy constructor.
     */
    public LinkedList<Stage> stages;
    /**
     * Where drain pulls values from. It is null when the pipeline is built through the no-argument
     * or ConcatPipeline constructor.
     */
    public Source<?> source;

    /**
     * Ignores its argument and starts with no source and an empty stage list.
     */
    public Pipeline(ConcatPipeline concatPipeline) {
        this();
    }

    public Pipeline(Source<T> source2) {
        this.source = source2;
        this.stages = new LinkedList<>();
    }

    /**
     * Copies references, not contents: the new pipeline shares both the source and the same stages
     * list.
     */
    public Pipeline(Pipeline<?> pipeline) {
        this.source = pipeline.source;
        this.stages = pipeline.stages;
    }

    public Pipeline() {
        this.stages = new LinkedList<>();
    }

    public static <T> Pipeline<T> fromSource(Source<T> source2) {
        return new Pipeline<>(source2);
    }

    public static <T> Pipeline<T> fromIterable(final Iterable<T> source2) {
        return fromSource(new Source.IterableSource(source2));
    }

    public static <T> Pipeline<T> fromEnumeration(final Enumeration<T> source2) {
        return fromSource(new Source.EnumerationSource(source2));
    }

    /**
     * Wraps the entry pipeline in a Query; each value is a Pair copied from one map entry.
     */
    public static <K, V> Query<K, V> fromMap(final Map<K, V> source2) {
        return new Query(fromSource(new Source.MapEntrySource(source2)));
    }

    /**
     * The varargs array is read through ArraySource; of() with no items gives an empty pipeline.
     */
    public static <T> Pipeline<T> of(T... items) {
        return fromSource(new Source.ArraySource(items));
    }

    /**
     * The boxed and primitive overloads differ only in source. Boxed arrays go through
     * ArraySource, while primitive arrays go through the matching primitive array source, which
     * boxes each value as it is read.
     */
    public static Aggregation.ByteAggregation ofBytes(Byte... items) {
        return new Aggregation.ByteAggregation(fromSource(new Source.ArraySource(items)));
    }

    public static Aggregation.ByteAggregation ofBytes(byte... items) {
        return new Aggregation.ByteAggregation(fromSource(new Source.ByteArraySource(items)));
    }

    public static Aggregation.ShortAggregation ofShorts(Short... items) {
        return new Aggregation.ShortAggregation(fromSource(new Source.ArraySource(items)));
    }

    public static Aggregation.ShortAggregation ofShorts(short... items) {
        return new Aggregation.ShortAggregation(fromSource(new Source.ShortArraySource(items)));
    }

    public static Aggregation.IntegerAggregation ofInts(Integer... items) {
        return new Aggregation.IntegerAggregation(fromSource(new Source.ArraySource(items)));
    }

    public static Aggregation.IntegerAggregation ofInts(int... items) {
        return new Aggregation.IntegerAggregation(fromSource(new Source.IntArraySource(items)));
    }

    public static Aggregation.LongAggregation ofLongs(Long... items) {
        return new Aggregation.LongAggregation(fromSource(new Source.ArraySource(items)));
    }

    public static Aggregation.LongAggregation ofLongs(long... items) {
        return new Aggregation.LongAggregation(fromSource(new Source.LongArraySource(items)));
    }

    public static Aggregation.FloatAggregation ofFloats(Float... items) {
        return new Aggregation.FloatAggregation(fromSource(new Source.ArraySource(items)));
    }

    public static Aggregation.FloatAggregation ofFloats(float... items) {
        return new Aggregation.FloatAggregation(fromSource(new Source.FloatArraySource(items)));
    }

    public static Aggregation.DoubleAggregation ofDoubles(Double... items) {
        return new Aggregation.DoubleAggregation(fromSource(new Source.ArraySource(items)));
    }

    public static Aggregation.DoubleAggregation ofDoubles(double... items) {
        return new Aggregation.DoubleAggregation(fromSource(new Source.DoubleArraySource(items)));
    }

    public static Pipeline<Character> ofChars(char... items) {
        return fromSource(new Source.CharArraySource(items));
    }

    public static Pipeline<Boolean> ofBooleans(boolean... items) {
        return fromSource(new Source.BooleanArraySource(items));
    }

    /**
     * Yields values from range while they stay below range1, stepping by i, so the end is
     * excluded: range(0, 5, 2) gives 0, 2, 4.
     */
    public static Aggregation.IntegerAggregation range(final int range, final int range1, final int i) {
        return new Aggregation.IntegerAggregation(fromSource(new Source.IntRange(Integer.valueOf(range), Integer.valueOf(range1), Integer.valueOf(i))));
    }

    public static Aggregation.IntegerAggregation range(final int range, final int range1) {
        return range(range, range1, 1);
    }

    /**
     * Same exclusive end, but with double steps: range(0.0, 1.0, 0.5) gives 0.0 and 0.5.
     */
    public static Aggregation.DoubleAggregation range(final double range, final double range1, final double i) {
        return new Aggregation.DoubleAggregation(fromSource(new Source.DoubleRange(Double.valueOf(range), Double.valueOf(range1), Double.valueOf(i))));
    }

    public static Aggregation.DoubleAggregation range(final double range, final double range1) {
        return range(range, range1, 1.0d);
    }

    /**
     * The pipeline never closes br, because ReaderSource.finish does nothing; closing it is up to
     * the caller.
     */
    public static Pipeline<String> fromReader(final BufferedReader br) {
        return fromSource(new Source.ReaderSource(br));
    }

    public static Pipeline<String> fromFile(final File file) {
        return fromFile(file, "utf-8");
    }

    /**
     * Charset.forName throws for an unknown or unsupported name before any source is built.
     */
    public static Pipeline<String> fromFile(final File file, final String charset) {
        return fromFile(file, Charset.forName(charset));
    }

    public static Pipeline<String> fromFile(final File file, final Charset charset) {
        return fromSource(new Source.FileLinesSource(file, charset));
    }

    public static <T> Pipeline<T> concat(final Pipeline<? extends T>... pipelines) {
        return new ConcatPipeline(pipelines);
    }

    /**
     * Adds the stage to this pipeline's own list before wrapping it, so the returned pipeline and
     * this one run the same stages. The type parameter only changes the static element type.
     */
    private <R> Pipeline<R> withStage(Stage stage) {
        this.stages.add(stage);
        return new Pipeline<>(this);
    }

    public Pipeline<T> filter(ValuePredicate<T> predicate) {
        return withStage(predicate);
    }

    public <R> Pipeline<R> map(Mapper<T, R> mapper) {
        return withStage(mapper);
    }

    public <R> Pipeline<R> flatMap(Mapper2<T, R> mapper) {
        return withStage(mapper);
    }

    public Pipeline<Byte> mapToByte(Mapper.ByteMapper<T> mapper) {
        return map(mapper);
    }

    public Pipeline<Byte> mapToByte(Mapper2.ByteMapper<T> mapper) {
        return flatMap(mapper);
    }

    public Pipeline<Short> mapToShort2(Mapper.ShortMapper<T> mapper) {
        return map(mapper);
    }

    public Pipeline<Short> mapToShort(Mapper2.ShortMapper<T> mapper) {
        return flatMap(mapper);
    }

    public Pipeline<Integer> mapToInteger2(Mapper.IntMapper<T> mapper) {
        return map(mapper);
    }

    public Pipeline<Integer> mapToInteger(Mapper2.IntegerMapper<T> mapper) {
        return flatMap(mapper);
    }

    public Pipeline<Long> mapToLong(Mapper.LongMapper<T> mapper) {
        return map(mapper);
    }

    public Pipeline<Long> mapToLong(Mapper2.LongMapper<T> mapper) {
        return flatMap(mapper);
    }

    public Pipeline<Float> mapToFloat(Mapper.FloatMapper<T> mapper) {
        return map(mapper);
    }

    public Pipeline<Float> mapToFloat(Mapper2.FloatMapper<T> mapper) {
        return flatMap(mapper);
    }

    public Pipeline<Double> mapToDouble(Mapper.DoubleMapper<T> mapper) {
        return map(mapper);
    }

    public Pipeline<Double> mapToDouble(Mapper2.DoubleMapper<T> mapper) {
        return flatMap(mapper);
    }

    public Pipeline<T> peek(ElementConsumer<T> consumer) {
        return withStage(consumer);
    }

    /**
     * Values gather in the queue and move on as one list in three cases: when offer reports a
     * status of at least 1, when the source runs out, or in pump's closing flush.
     */
    public Pipeline<List<T>> chunk(int chunkSize) {
        return withStage(new BoundedQueue.ClearableQueue(chunkSize));
    }

    /**
     * Reading of the source stops after the first value whose offer returns a positive status;
     * that value still goes through the later stages.
     */
    public Pipeline<T> take(int n) {
        return withStage(new BoundedQueue.UnboundedQueue(n));
    }

    /**
     * A value moves on only when this queue's offer returns 2 or more; otherwise pump drops it.
     */
    public Pipeline<T> skip(int n) {
        return withStage(new BoundedQueue.CappedQueue(n));
    }

    public Pipeline<T> flatten() {
        return new Flatten(this, this);
    }

    public Pipeline<T> distinct() {
        return withStage(new DistinctFilter(this));
    }

    public Pipeline<T> sorted() {
        return sorted((Comparator) null);
    }

    public Pipeline<T> sorted(final Comparator<T> comparator) {
        return new Sorted(this, this, comparator);
    }

    /**
     * Adds the consumer as the last stage and runs the whole chain at once. The consumer stays in
     * the shared stage list afterwards.
     */
    public void forEach(ValueConsumer<T> consumer) {
        withStage(consumer);
        drain();
    }

    /**
     * Follows List.toArray: the result is an Object[] in pipeline order.
     */
    public Object[] toObjectArray() {
        return toList().toArray();
    }

    /**
     * Follows List.toArray(T[]): the given array is filled when it is large enough; otherwise a
     * new array of its runtime type is made.
     */
    public T[] toArray(T[] array) {
        return (T[]) toList().toArray(array);
    }

    /**
     * Values arrive in source order through the appended ListCollector, so the list keeps pipeline
     * order; an empty source gives an empty list.
     */
    public List<T> toList() {
        LinkedList<T> results = new LinkedList<>();
        forEach(new ListCollector(this, results));
        return results;
    }

    public Set<T> toSet() {
        HashSet<T> results = new HashSet<>();
        forEach(new SetCollector(this, results));
        return results;
    }

    /**
     * Counts by building the full list first.
     */
    public int count() {
        return toList().size();
    }

    /**
     * Takes no predicate. It returns true when at least one value gets through all the earlier
     * stages, and false for an empty or fully filtered run.
     */
    public boolean anyMatch() {
        BoundedQueue.UnboundedQueue<T> holder = new BoundedQueue.UnboundedQueue<>(1);
        withStage(holder);
        drain();
        return !holder.getItems().isEmpty();
    }

    /**
     * Reading stops once the single-slot queue reports a positive status. The Maybe holds null
     * when no value reached the queue.
     */
    public Maybe<T> findFirst() {
        BoundedQueue.UnboundedQueue<T> holder = new BoundedQueue.UnboundedQueue<>(1);
        withStage(holder);
        drain();
        LinkedList<T> items = holder.getItems();
        return new Maybe<>(items.isEmpty() ? null : (T) items.getFirst());
    }

    /**
     * The queue here is built with no size argument; its last collected item is returned, or null
     * inside the Maybe when none arrived.
     */
    public Maybe<T> findLast() {
        BoundedQueue.UnboundedQueue<T> holder = new BoundedQueue.UnboundedQueue<>();
        withStage(holder);
        drain();
        LinkedList<T> items = holder.getItems();
        return new Maybe<>(items.isEmpty() ? null : (T) items.getLast());
    }

    /**
     * Starts at stage 0 with the pipeline's own source; nested pumps for flatMap results start
     * after their flatMap stage.
     */
    public void drain() {
        pump((Source) this.source, 0);
    }

    /**
     * Pulls each value from source2 and walks the stages from index start, so one value is fully
     * handled before the next is read. Each branch either moves on to the next stage, replaces
     * value, or breaks loop0 to drop or hold the value.
     */
    private void pump(Source<Object> source2, int start) {
        int size;
        while (source2.hasNext()) {
            Object value = source2.next();
            int i = start;
            int size2 = this.stages.size();
            boolean rejected = false;
            loop0:
            while (true) {
                if (i >= size2) {
                    break loop0;
                }
                // Stage types are tested in a fixed order and the first match wins, so a stage
                // implementing several of these interfaces is handled as the earliest one tested.
                Stage stage = this.stages.get(i);
                if (!(stage instanceof ValuePredicate)) {
                    if (!(stage instanceof Mapper)) {
                        if (!(stage instanceof Mapper2)) {
                            if (!(stage instanceof ValueConsumer)) {
                                if (!(stage instanceof BoundedQueue.UnboundedQueue)) {
                                    if (!(stage instanceof BoundedQueue.CappedQueue)) {
                                        if (!(stage instanceof BoundedQueue.ClearableQueue)) {
                                            // A peek consumer sees the value but cannot change it;
                                            // a stage of none of these types is passed over.
                                            if (stage instanceof ElementConsumer) {
                                                ((ElementConsumer) stage).accept(value);
                                            }
                                            i++;
                                        } else {
                                            BoundedQueue.ClearableQueue<Object> holder = (BoundedQueue.ClearableQueue) stage;
                                            int status = holder.offer(value);
                                            // The hasNext check lets the last source value emit a
                                            // partly filled chunk. The read-ahead does not lose
                                            // lines, because ReaderSource keeps the line it has
                                            // read.
                                            if (status >= 1 || !source2.hasNext()) {
                                                // The collected list replaces the single value for
                                                // all later stages.
                                                value = holder.getItems();
                                                holder.clear();
                                                i++;
                                            } else {
                                                // The value stays held in the chunk, and no later
                                                // stage sees it yet.
                                                break loop0;
                                            }
                                        }
                                    } else {
                                        // Values whose offer result is below 2 are dropped here.
                                        size = ((BoundedQueue.CappedQueue) stage).offer(value);
                                        if (size >= 2) {
                                            i++;
                                        } else {
                                            break loop0;
                                        }
                                    }
                                } else {
                                    // A positive status sets rejected, but this value still runs
                                    // through the remaining stages before the source stops being
                                    // read.
                                    int status2 = ((BoundedQueue.UnboundedQueue) stage).offer(value);
                                    if (status2 > 0) {
                                        rejected = true;
                                    }
                                    i++;
                                }
                            } else {
                                ((ValueConsumer) stage).accept(value);
                                i++;
                            }
                        } else {
                            // The value expands into its own source, which is pumped through the
                            // stages after this one; that inner pump does its own flush and
                            // finish. The outer walk then ends for this value, because everything
                            // downstream has already run.
                            Source<Object> source3 = ((Mapper2) stage).apply(value).source;
                            int nextStage = i + 1;
                            pump(source3, nextStage);
                            break loop0;
                        }
                    } else {
                        // The mapped value replaces the original for every later stage.
                        value = ((Mapper) stage).map(value);
                        i++;
                    }
                } else if (!((ValuePredicate) stage).test(value)) {
                    break loop0;
                } else {
                    i++;
                }
            }
            // a limiting stage has filled up; stop reading the source
            if (rejected) {
                break;
            }
        }
        // Emits any partly filled chunk still held, so its values reach the later stages.
        for (int j = start; j < this.stages.size(); j++) {
            Stage pending = this.stages.get(j);
            // A chunk can still hold values when the final value never reached it, as with filter
            // then chunk where the last value fails the filter. Each leftover chunk is pumped as a
            // one-item source from the stage after it. Inside a flatMap's inner pump, this runs at
            // the end of each inner source.
            if (pending instanceof BoundedQueue.ClearableQueue && !((BoundedQueue.ClearableQueue<Object>) pending).getItems().isEmpty()) {
                BoundedQueue.ClearableQueue<Object> holder = (BoundedQueue.ClearableQueue) pending;
                Object chunk = holder.getItems();
                holder.clear();
                pump(new Source.ArraySource(new Object[]{chunk}), j + 1);
            }
        }
        // Runs once per pump, nested pumps included, and after the flush, so a file source is
        // closed only after every value read from it has been handled.
        source2.finish();
    }

    /**
     * acc is a one-slot array so that FoldCollector can replace the running value. For fold(0, (v,
     * a) -> a + v) over 1, 2, 3, acc[0] goes 0, 1, 3, 6.
     */
    public <R> R fold(R r, Folder<T, R> folder) {
        Object[] acc = {r};
        forEach(new FoldCollector(this, acc, folder));
        return (R) acc[0];
    }

    /**
     * Starts from null, so the folder must accept a null accumulator on the first value; an empty
     * source returns null.
     */
    public <R> R fold(final Folder<T, R> executor) {
        return fold(null, executor);
    }

    /**
     * What goes into the map is left to action, which receives each value together with this
     * HashMap.
     */
    public <K, V> Map<K, V> toMap(final MapAction<T, K, V> action) {
        HashMap<K, V> map = new HashMap<>();
        forEach(new MapCollector(this, action, map));
        return map;
    }
}
