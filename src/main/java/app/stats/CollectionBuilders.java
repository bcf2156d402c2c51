/*
 * Static helpers turn varargs of objects, or of each primitive type, into lists and sets, and turn
 * key/value arguments into hash maps. Primitive overloads box their values into a wrapper array
 * and pass it to the generic toList or toSet, so every list and set path ends in Arrays.asList.
 * Maps are built either by wrapping arguments in Query.Pair and inserting them in order, or step
 * by step through MapBuilder, where withKey reserves a key and the returned PendingEntry later
 * fills in its value.
 */
package app.stats;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionBuilders {
    /**
     * Returns the fixed-size list view from Arrays.asList over the varargs array: set works, but
     * add or remove throw UnsupportedOperationException.
     */
    public static <T> List<T> toList(T ...values){
        return Arrays.asList(values);
    }
    
    /**
     * Copies into a HashSet, so duplicates collapse and order is lost: toSet(1, 1, 2) holds two
     * elements.
     */
    public static <T> Set<T> toSet(T ...values){
        return new HashSet<T>(toList(values));
    }
    
    /**
     * Each primitive array is boxed element by element first, because Arrays.asList on a byte[]
     * would give a one-element list holding the array itself.
     */
    public static List<Byte> toList(byte... values) {
        Byte[] arr = new Byte[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        // Passing the Byte[] selects the generic overload, whose list is backed by this boxed copy
        // rather than by the caller's primitive array.
        return toList(arr);
    }
    
    public static Set<Byte> toSet(byte ...values){
        Byte[] arr = new Byte[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Short> toList(short... values) {
        Short[] arr = new Short[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    public static Set<Short> toSet(short ...values){
        Short[] arr = new Short[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Integer> toList(int... values) {
        Integer[] arr = new Integer[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    public static Set<Integer> toSet(int ...values){
        Integer[] arr = new Integer[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Long> toList(long... values) {
        Long[] arr = new Long[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    public static Set<Long> toSet(long ...values){
        Long[] arr = new Long[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Float> toList(float... values) {
        Float[] arr = new Float[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    public static Set<Float> toSet(float ...values){
        Float[] arr = new Float[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Double> toList(double... values) {
        Double[] arr = new Double[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    /**
     * Boxed Double equality is used, so NaN values collapse into one element while 0.0 and -0.0
     * stay separate.
     */
    public static Set<Double> toSet(double ...values){
        Double[] arr = new Double[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Character> toList(char... values) {
        Character[] arr = new Character[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    public static Set<Character> toSet(char ...values){
        Character[] arr = new Character[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    public static List<Boolean> toList(boolean... values) {
        Boolean[] arr = new Boolean[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toList(arr);
    }
    
    /**
     * The result has at most two elements, however many arguments are given.
     */
    public static Set<Boolean> toSet(boolean ...values){
        Boolean[] arr = new Boolean[values.length];
        for (int i = 0; i< values.length; i++) {
            arr[i] = values[i];
        }
        return toSet(arr);
    }
    
    /**
     * Builds a raw Query.Pair array, since a generic array cannot be created directly, so the call
     * is unchecked and lands in the varargs toMap.
     */
    public static <K, V> Map<K, V> toMap(K key, V value) {
        return toMap(new Query.Pair[]{Query.Pair.of(key, value)});
    }
    
    /**
     * Inserts pairs in argument order into a new HashMap, so a repeated key keeps the value of its
     * last pair: keys a, b, a with values 1, 2, 3 give {a=3, b=2}. Null keys and values are
     * accepted, as HashMap allows them.
     */
    public static <K, V> Map<K, V> toMap(Query.Pair<K, V> ...pairs){
        HashMap<K, V> map = new HashMap<K, V>();
        for(Query.Pair<K, V> p : pairs){
            map.put(p.key, p.value);
        }
        return map;
    }
    
    /**
     * The fixed-arity overloads for two to ten pairs each wrap their arguments the same way and
     * share the varargs path, so duplicate keys follow its last-wins rule.
     */
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4), Query.Pair.of(k5, v5)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4), Query.Pair.of(k5, v5), Query.Pair.of(k6, v6)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6, K k7, V v7){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4), Query.Pair.of(k5, v5), Query.Pair.of(k6, v6), Query.Pair.of(k7, v7)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6, K k7, V v7, K k8, V v8){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4), Query.Pair.of(k5, v5), Query.Pair.of(k6, v6), Query.Pair.of(k7, v7), Query.Pair.of(k8, v8)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6, K k7, V v7, K k8, V v8, K k9, V v9){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4), Query.Pair.of(k5, v5), Query.Pair.of(k6, v6), Query.Pair.of(k7, v7), Query.Pair.of(k8, v8), Query.Pair.of(k9, v9)});
    }
    
    public static <K, V> Map<K, V> toMap(K k1, V v1, K k2, V v2, K k3, V v3, K k4, V v4, K k5, V v5, K k6, V v6, K k7, V v7, K k8, V v8, K k9, V v9, K k10, V v10){
        return toMap(new Query.Pair[]{Query.Pair.of(k1, v1), Query.Pair.of(k2, v2), Query.Pair.of(k3, v3), Query.Pair.of(k4, v4), Query.Pair.of(k5, v5), Query.Pair.of(k6, v6), Query.Pair.of(k7, v7), Query.Pair.of(k8, v8), Query.Pair.of(k9, v9), Query.Pair.of(k10, v10)});
    }
    
    public static <K, V> MapBuilder<K, V> mapBuilder(){
        return new CollectionBuilders.MapBuilder<K, V>();
    }
    
    /**
     * Wraps one HashMap that every put and withKey call changes in place.
     */
    public static class MapBuilder<K, V>{
        public HashMap<K, V> map;
        public MapBuilder(){
            map = new HashMap<K, V>();
        }
        /**
         * Puts the key at once with a null value, so the key appears in build's result even if
         * putValue is never called, and any earlier value for that key is replaced by null.
         */
        public PendingEntry<K, V> withKey(K key){
            map.put(key, null);
            return new PendingEntry<K, V>(this, key);
        }
        public MapBuilder<K, V> put(K key, V value){
            map.put(key, value);
            return this;
        }
        /**
         * Returns the builder's own map, not a copy, so later put calls on the builder still
         * change it.
         */
        public Map<K, V> build(){
            return map;
        }
    }
    
    /**
     * Remembers one key and its builder so that the value can be supplied after withKey.
     */
    public static class PendingEntry<K, V> {
        public MapBuilder<K, V> builder;
        public K key;
        public PendingEntry(MapBuilder<K, V> builder, K key){
            this.builder = builder; 
            this.key = key;
        }
        /**
         * Goes through the builder's put and overwrites the null placeholder; calling it again
         * overwrites the value once more. It returns nothing, so chaining ends here.
         */
        public void putValue(V value){
            this.builder.put(key, value);
        }
    }
}
