/*
 * Folder that adds a Long element to a double total for LongAggregation.average.
 */
package app.stats;

public class LongDoubleSum implements Folder<Long, Double> {

  public final Aggregation.LongAggregation aggregation;

  public LongDoubleSum(Aggregation.LongAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Double apply(Long a1, Double a) {
    double s = a1 + a;
    return s;
  }
}
