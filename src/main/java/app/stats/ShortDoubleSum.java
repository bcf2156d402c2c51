/*
 * Folder that adds a Short element to a double total, so ShortAggregation.average does not wrap at
 * the short range.
 */
package app.stats;

public class ShortDoubleSum implements Folder<Short, Double> {

  public final Aggregation.ShortAggregation aggregation;

  public ShortDoubleSum(Aggregation.ShortAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Double apply(Short a1, Double a) {
    double s = a1 + a;
    return s;
  }
}
