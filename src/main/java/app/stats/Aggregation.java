/*
 * Wraps a Pipeline in a chainable API for computing statistics over its elements. Intermediate
 * calls replace the shared stream field with the result of the matching Pipeline call (filter,
 * skip, distinct, flatten, peek, sorted, take) and return self, so one object gathers stages in
 * call order. Terminal calls such as first, last, list, set, map, count, fold and forEach go
 * straight to the current pipeline. The mapTo methods wrap a converted pipeline in one of the
 * nested numeric subclasses, which add a sum, a boxed array and a double average built from Folder
 * classes.
 */
package app.stats;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * NF is the concrete subclass itself, so chained calls like anyMatch(p).map(3) keep returning that
 * subclass and its numeric methods stay reachable.
 */
public abstract class Aggregation<N, NF extends Aggregation<N, NF>> {

  /**
   * The current pipeline; each intermediate call reassigns it, so stages pile up on this one
   * object rather than forking a copy.
   */
  public Pipeline<N> stream;
  /**
   * The same object as this, typed as NF so that builder methods can return it without casting at
   * every call site.
   */
  public NF self;

  public Aggregation(Pipeline<N> stream) {
    this.stream = stream;
    // Unchecked cast; it holds only when each subclass names itself as NF, as every nested
    // subclass here does.
    self = (NF) this;
  }

  /**
   * Narrows the stream through Pipeline.filter and returns self; no boolean result is produced
   * here.
   */
  public NF anyMatch(ValuePredicate<N> p) {
    stream = stream.filter(p);
    return self;
  }

  /**
   * Numbered mapTo aliases forward to another overload that takes the same mapper type, and that
   * overload builds the wrapper.
   */
  public ByteAggregation mapToByte1(Mapper.ByteMapper<N> f) {
    return mapToByte(f);
  }

  /**
   * Skips the first n elements through Pipeline.skip.
   */
  public NF anyMatch2(int n) {
    stream = stream.skip(n);
    return self;
  }

  public NF toArray1() {
    stream = stream.distinct();
    return self;
  }

  /**
   * Returns the first element of the current pipeline, wrapped in Maybe.
   */
  public Maybe<N> reduce() {
    return stream.findFirst();
  }

  public NF flatten() {
    stream = stream.flatten();
    return self;
  }

  public Maybe<N> sorted() {
    return stream.findLast();
  }

  /**
   * Sorts with Pipeline.sorted() and takes the last element; the stream field is not reassigned,
   * so later calls see the unsorted pipeline.
   */
  public Maybe<N> count() {
    return stream.sorted().findLast();
  }

  /**
   * Like count(), but takes the first element after sorting; the stream field is left unchanged.
   */
  public Maybe<N> toList() {
    return stream.sorted().findFirst();
  }

  // sorts by natural order
  public NF sortedNaturally() {
    // The cast picks the Comparator overload of reduce1, because a bare null would be ambiguous
    // with reduce1(Folder).
    return reduce1((Comparator<N>) null);
  }

  public List<N> list2() {
    return stream.toList();
  }

  public abstract Maybe<Double> average();

  public abstract N toSet2();

  public abstract N[] toArray4();

  public Set<N> set3() {
    return stream.toSet();
  }

  public NF list(ElementConsumer<N> c) {
    stream = stream.peek(c);
    return self;
  }

  /**
   * Returns the chunked Pipeline directly, so the caller leaves this wrapper and its numeric
   * helpers.
   */
  public Pipeline<List<N>> size(int n) {
    return stream.chunk(n);
  }

  public NF reduce1(Comparator<N> c) {
    stream = stream.sorted(c);
    return self;
  }

  public void forEach(ValueConsumer<N> c) {
    stream.forEach(c);
  }

  public boolean anyMatch() {
    return stream.anyMatch();
  }

  public <R> R reduce1(R z, Folder<N, R> f) {
    return stream.fold(z, f);
  }

  public <R> R reduce1(Folder<N, R> a) {
    // Seeds the fold with null instead of a starting value.
    return reduce1(null, a);
  }

  public <K, V> Map<K, V> toMap(MapAction<N, K, V> f) {
    Map<K, V> map = stream.toMap(f);
    return map;
  }

  public NF map(int n) {
    stream = stream.take(n);
    return self;
  }

  /**
   * Element count of the current pipeline as an int.
   */
  public int reduce1() {
    return stream.count();
  }

  /**
   * Returns a plain Pipeline rather than an Aggregation, so chaining on this wrapper ends here.
   */
  public <R> Pipeline<R> stream(Mapper<N, R> f) {
    return stream.map(f);
  }

  public <R> Pipeline<R> flatMap(Mapper2<N, R> f1) {
    return stream.flatMap(f1);
  }

  /**
   * Mapper-based conversions wrap the pipeline's typed result in a new numeric Aggregation that
   * starts from the current stages.
   */
  public ByteAggregation mapToByte(Mapper.ByteMapper<N> f) {
    return new ByteAggregation(stream.mapToByte(f));
  }

  public DoubleAggregation mapToDouble1(Mapper.DoubleMapper<N> f) {
    return mapToDouble2(f);
  }

  public DoubleAggregation mapToDouble2(Mapper.DoubleMapper<N> f) {
    return new DoubleAggregation(stream.mapToDouble(f));
  }

  public FloatAggregation mapToFloat(Mapper.FloatMapper<N> f) {
    return new FloatAggregation(stream.mapToFloat(f));
  }

  public FloatAggregation mapToFloat1(Mapper.FloatMapper<N> f) {
    return mapToFloat(f);
  }

  public IntegerAggregation mapToInteger1(Mapper.IntMapper<N> f) {
    return mapToInteger2(f);
  }

  public IntegerAggregation mapToInteger2(Mapper.IntMapper<N> f) {
    return new IntegerAggregation(stream.mapToInteger2(f));
  }

  public LongAggregation mapToLong(Mapper.LongMapper<N> f) {
    return new LongAggregation(stream.mapToLong(f));
  }

  public LongAggregation mapToLong1(Mapper.LongMapper<N> f) {
    return mapToLong(f);
  }

  public ShortAggregation mapToShort1(Mapper.ShortMapper<N> f) {
    return new ShortAggregation(stream.mapToShort2(f));
  }

  public ShortAggregation mapToShort2(Mapper.ShortMapper<N> f) {
    return mapToShort1(f);
  }
  
  /**
   * Mapper2 overloads take functions that return a Pipeline for each element (see Mapper2.apply);
   * the pipeline's own overload does the conversion.
   */
  public ByteAggregation mapToByte(Mapper2.ByteMapper<N> f) {
    return new ByteAggregation(stream.mapToByte(f));
  }

  public ByteAggregation mapToByte2(Mapper2.ByteMapper<N> f) {
    return mapToByte(f);
  }

  public DoubleAggregation mapToDouble(Mapper2.DoubleMapper<N> f) {
    return new DoubleAggregation(stream.mapToDouble(f));
  }

  public DoubleAggregation mapToDouble1(Mapper2.DoubleMapper<N> f) {
    return mapToDouble(f);
  }

  public FloatAggregation mapToFloat(Mapper2.FloatMapper<N> f) {
    return new FloatAggregation(stream.mapToFloat(f));
  }

  public FloatAggregation mapToFloat1(Mapper2.FloatMapper<N> f) {
    return mapToFloat(f);
  }

  public IntegerAggregation mapToInteger(Mapper2.IntegerMapper<N> f) {
    return new IntegerAggregation(stream.mapToInteger(f));
  }

  public IntegerAggregation mapToInteger1(Mapper2.IntegerMapper<N> f) {
    return mapToInteger(f);
  }

  public LongAggregation mapToLong(Mapper2.LongMapper<N> f) {
    return new LongAggregation(stream.mapToLong(f));
  }

  public LongAggregation mapToLong1(Mapper2.LongMapper<N> f) {
    return mapToLong(f);
  }

  public ShortAggregation mapToShort(Mapper2.ShortMapper<N> f) {
    return new ShortAggregation(stream.mapToShort(f));
  }

  public ShortAggregation mapToShort1(Mapper2.ShortMapper<N> f) {
    return mapToShort(f);
  }

  /**
   * Each numeric subclass has the same shape: toSet2 folds a typed sum from zero, toArray4 copies
   * the elements out, and average folds a double total and divides it by the element count.
   */
  public static class ByteAggregation extends Aggregation<Byte, ByteAggregation> {
    public ByteAggregation(Pipeline<Byte> rq) {
      super(rq);
    }

    @Override
    public Byte toSet2() {
      return (Byte) reduce1(Byte.valueOf((byte) 0), new ByteSumReducer(this));
    }

    @Override
    public Byte[] toArray4() {
      // An empty list gives a new zero-length array; otherwise toArray fills an array of exactly
      // list size, in list order.
      List<Byte> ls = list2();
      if (ls.isEmpty()) {
        return new Byte[0];
      } else {
        return ls.toArray(new Byte[ls.size()]);
      }
    }

    @Override
    public Maybe<Double> average() {
      List<Byte> f = list2();
      if (f.isEmpty()) {
        // An empty stream yields a Maybe holding null, so orElse supplies the default and no 0/0
        // division happens.
        return new Maybe<Double>(null);
      } else {
        // The pipeline is read twice, first by list2 for the count and then by this fold for the
        // total.
        double a1 = (Double) reduce1(Double.valueOf(0.0), new ByteDoubleSumReducer(this));
        return new Maybe<Double>(a1 / f.size());
      }
    }
  }

  public static class ShortAggregation extends Aggregation<Short, ShortAggregation> {
    public ShortAggregation(Pipeline<Short> rq) {
      super(rq);
    }

    @Override
    public Short toSet2() {
      // ShortSumReducer narrows to short at each step, so the sum wraps: 30000 + 10000 gives
      // -25536.
      return (Short) reduce1(Short.valueOf((short) 0), new ShortSumReducer(this));
    }

    @Override
    public Short[] toArray4() {
      List<Short> ls = list2();
      if (ls.isEmpty()) {
        return new Short[0];
      } else {
        return ls.toArray(new Short[ls.size()]);
      }
    }

    @Override
    public Maybe<Double> average() {
      List<Short> f = list2();
      if (f.isEmpty()) {
        return new Maybe<Double>(null);
      } else {
        double a1 = (Double) reduce1(Double.valueOf(0.0), new ShortDoubleSum(this));
        return new Maybe<Double>(a1 / f.size());
      }
    }
  }

  public static class LongAggregation extends Aggregation<Long, LongAggregation> {
    public LongAggregation(Pipeline<Long> rq) {
      super(rq);
    }

    @Override
    public Long toSet2() {
      // The long sum wraps on overflow, as long addition does.
      return (Long) reduce1(Long.valueOf(0L), new LongSumReducer(this));
    }

    @Override
    public Long[] toArray4() {
      List<Long> ls = list2();
      if (ls.isEmpty()) {
        return new Long[0];
      } else {
        return ls.toArray(new Long[ls.size()]);
      }
    }

    @Override
    public Maybe<Double> average() {
      List<Long> f = list2();
      if (f.isEmpty()) {
        return new Maybe<Double>(null);
      } else {
        double a1 = (Double) reduce1(Double.valueOf(0.0), new LongDoubleSum(this));
        return new Maybe<Double>(a1 / f.size());
      }
    }
  }

  public static class IntegerAggregation extends Aggregation<Integer, IntegerAggregation> {
    public IntegerAggregation(Pipeline<Integer> rq) {
      super(rq);
    }

    @Override
    public Integer toSet2() {
      // The int sum wraps: Integer.MAX_VALUE + 1 yields Integer.MIN_VALUE.
      return (Integer) reduce1(Integer.valueOf(0), new IntegerSumReducer(this));
    }

    @Override
    public Integer[] toArray4() {
      List<Integer> ls = list2();
      if (ls.isEmpty()) {
        return new Integer[0];
      } else {
        return ls.toArray(new Integer[ls.size()]);
      }
    }

    @Override
    public Maybe<Double> average() {
      List<Integer> f = list2();
      if (f.isEmpty()) {
        return new Maybe<Double>(null);
      } else {
        // Totalling in double avoids that wrap: two Integer.MAX_VALUE elements sum to
        // 4294967294.0, which gives an average of 2147483647.0.
        double a1 = (Double) reduce1(Double.valueOf(0.0), new IntegerDoubleSum(this));
        return new Maybe<Double>(a1 / f.size());
      }
    }
  }

  public static class FloatAggregation extends Aggregation<Float, FloatAggregation> {
    public FloatAggregation(Pipeline<Float> rq) {
      super(rq);
    }

    @Override
    public Float toSet2() {
      Float n = (Float) reduce1(Float.valueOf(0.0F), new FloatSumReducer(this));
      return n;
    }

    @Override
    public Float[] toArray4() {
      List<Float> ls = list2();
      if (ls.isEmpty()) {
        return new Float[0];
      } else {
        return ls.toArray(new Float[ls.size()]);
      }
    }

    @Override
    public Maybe<Double> average() {
      List<Float> f = list2();
      if (f.isEmpty()) {
        return new Maybe<Double>(null);
      } else {
        double a1 = (Double) reduce1(Double.valueOf(0.0), new FloatDoubleSum(this));
        // For example, 1.5f and 2.5f total 4.0, and dividing by 2 gives 2.0.
        return new Maybe<Double>(a1 / f.size());
      }
    }
  }

  public static class DoubleAggregation extends Aggregation<Double, DoubleAggregation> {
    public DoubleAggregation(Pipeline<Double> rq) {
      super(rq);
    }

    @Override
    public Double toSet2() {
      Double n = (Double) reduce1(Double.valueOf(0.0), new DoubleSumReducer(this));
      return n;
    }

    @Override
    public Double[] toArray4() {
      List<Double> ls = list2();
      if (ls.isEmpty()) {
        return new Double[0];
      } else {
        return ls.toArray(new Double[ls.size()]);
      }
    }

    @Override
    public Maybe<Double> average() {
      List<Double> f = list2();
      if (f.isEmpty()) {
        return new Maybe<Double>(null);
      } else {
        double a1 = (Double) reduce1(Double.valueOf(0.0), new DoubleAverageSum(this));
        return new Maybe<Double>(a1 / f.size());
      }
    }
  }

}
