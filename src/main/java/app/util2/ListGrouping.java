/*
 * Groups into a LinkedHashMap, so groups iterate in the order their keys first appear; a null list
 * gives an empty map.
 */
package app.util2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Splits a list into groups by a key taken from each element, keeping the order of first appearance. */
public class ListGrouping {

    public interface KeyExtractor<K, V> {
        K resolveKey(V value);
    }

    public static <K, V> Map<K, List<V>> groupBy(List<V> values, KeyExtractor<K, V> extractor) {
        Map<K, List<V>> groups = new LinkedHashMap<>();
        if (values != null) {
            for (V value : values) {
                // computeIfAbsent opens a group the first time a key is met, matching keys by
                // equals. For example, [ant, bee, ape] grouped by first letter gives a=[ant, ape],
                // b=[bee].
                groups.computeIfAbsent(extractor.resolveKey(value), k -> new ArrayList<>()).add(value);
            }
        }
        return groups;
    }
}
