/*
 * Wraps a pipeline of key/value pairs and adapts two-argument key/value callbacks to it through
 * the adapter classes. filter, mapKeys, mapValues and flatMap return a new Query. distinct,
 * sorted, limit, consume, skip and sortWith instead swap this query's own stream and return this,
 * so other references to the same query see the change. The remaining methods read the stream to
 * produce a result.
 */
package app.stats;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class Query<K, V> {
	
	// Stream of key/value pairs
	public Pipeline<Pair<K, V>> stream;
	
	public Query(Pipeline<Pair<K, V>> s) {
		this.stream = s;
	}

	// Returns query
	public Query<K, V> filter(ValuePredicate.EntryPredicate<K, V> p) {
		return new Query<K, V>(
				this.stream.filter(new FilterAdapter(this, p))
		);
	}
	
	public <U> Query<U, V> mapKeys(Mapper.BiFunction<K, V, U> m){
		return new Query<U, V>(
				this.stream.map(new KeyMapper(this, m))
		);
	}

	// Returns query
	public Query<K, V> distinct() {
		this.stream = this.stream.distinct();
		return this;
	}

	public Maybe<V> first() {
		// A missing element and a pair whose value is null both give a Maybe holding null, so
		// callers cannot tell the two cases apart.
		Pair<K, V> el = stream.findFirst().orElse((Pair<K, V>) null);
		V v = el != null ? el.value : null;
		return new Maybe<V>(v);
	}

	public Maybe<V> last() {
		Pair<K, V> el = stream.findLast().orElse((Pair<K, V>) null);
		V v = el != null ? el.value : null;
		return new Maybe<V>(v);
	}

	public Query<K, V> sorted() {
		this.stream = this.stream.sorted(new NaturalOrderAdapter(this));
		return this;
	}


	/**
	 * When keys repeat, the value of the last pair visited is kept.
	 */
	public Map<K, V> toMap(){
		Map<K, V> target = new HashMap<K, V>();
		forEach(new MapCollector2(this, target));
		return target;
	}

	// Returns query
	public <R> Query<K, R> mapValues(Mapper.BiFunction<K, V, R> m) {
		return new Query<K, R>(
				this.stream.map(new ValueMapper(this, m))
		);
	}

	// Returns query
	public Query<K, V> limit(int maxSize) {
		this.stream = this.stream.take(maxSize);
		return this;
	}

	public <U, R> Query<U, R> flatMap(Mapper2.BiMapper<K, V, U, R> e) {
		return new Query<U, R>(
				this.stream.flatMap(new FlatMapAdapter(this, e))
		);
	}

	public int count() {
		return stream.count();
	}

	// Returns query
	public Query<K, V> consume(ElementConsumer.PairConsumer<K, V> c) {
		this.stream = this.stream.peek(new ForEachAdapter(this, c));
		return this;
	}

	// Returns query
	public Query<K, V> skip(int n) {
		this.stream = this.stream.skip(n);
		return this;
	}

	// Returns query
	public Query<K, V> sortWith(Comparator<K> c) {
		this.stream = this.stream.sorted(new ComparatorAdapter(this, c));
		return this;
	}

	public void forEach(ValueConsumer.EntryConsumer<K, V> c) {
		stream.forEach(new VisitorAdapter(this, c));
	}
	
	
	public boolean isEmpty() {
		return !stream.anyMatch();
	}

	public <R> R reduce(R identity, Folder.TriFunction<K, V, R> accumulator){
		return (R) stream.fold(identity, new ReduceAdapter(this, accumulator));
	}
	
	/**
	 * Folding starts from null, so the accumulator must accept null as its first running value.
	 */
	public <R> R reduce(Folder.TriFunction<K, V, R> accumulator){
		return reduce(null, accumulator);
	}
	
	static class Pair<K, V> implements Comparable<Pair<K, V>> {
		
		public K key;
		public V value;
		
		public Pair() {}
		
		public static <K, V> Pair<K, V> of(K key, V value){
			Pair<K, V> pair = new Pair<K, V>();
			pair.key = key;
			pair.value = value;
			return pair;
		}

		
		/**
		 * Null keys sort before non-null ones, and a null other counts as smaller. Non-null keys
		 * are ordered with Arrays.sort, so they must be mutually Comparable; keys that compare
		 * equal without being equals, such as BigDecimal 1.0 and 1.00, keep input order in both
		 * stable sorts and give 0.
		 */
		@Override
		public int compareTo(Pair<K, V> other) {
			
			if(this.key == null) {
				if(other == null) return 0;
				if(other.key == null) return 0;
				return -1;
			}
			
			if(other == null) {
				return 1;
			}
			
			K otherKey = other.key;
			if(otherKey == null) {
				return 1;
			}
			
			if(this.key.equals(otherKey)) {
				return 0;
			}
			
			Object[] keys = new Object[]{this.key, otherKey};
			Arrays.sort(keys);
			
			// This key came first when listed first, so the reversed sort tells strictly smaller
			// (still first, -1) from equal in order (now second, 0).
			if(this.key.equals(keys[0])) {
				keys = new Object[]{other.key, this.key};
				Arrays.sort(keys);
				if(this.key.equals(keys[0])) {
					return -1;
				}
				else {
					return 0;
				}
			}

			return 1;
		}
	}
}
