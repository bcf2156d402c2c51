/*
 * Predicate that passes a value the first time it is seen and rejects later equal values, using
 * HashSet membership that lasts across calls.
 */
package app.stats;

import java.util.HashSet;

public class DistinctFilter implements ValuePredicate {

  public final Pipeline pipeline;
  public HashSet seen;

  public DistinctFilter(Pipeline pipeline) {
    this.pipeline = pipeline;
    seen = new HashSet();
  }

  @Override
  public boolean test(Object value) {
    if (seen.contains(value)) {
      return false;
    }
    seen.add(value);
    return true;
  }
}
