/*
 * Folder that adds Integer elements with int arithmetic, which wraps on overflow; seeded with 0 by
 * toSet2.
 */
package app.stats;

public class IntegerSumReducer implements Folder<Integer, Integer> {

  public final Aggregation.IntegerAggregation aggregation;

  public IntegerSumReducer(Aggregation.IntegerAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Integer apply(Integer a1, Integer a) {
    a1 = a1 + a;
    return a1;
  }
}
