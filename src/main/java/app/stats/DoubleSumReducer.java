/*
 * Folder that adds the element to the running Double total, seeded with 0.0 by
 * DoubleAggregation.toSet2.
 */
package app.stats;

public class DoubleSumReducer implements Folder<Double, Double> {

  public final Aggregation.DoubleAggregation aggregation;

  public DoubleSumReducer(Aggregation.DoubleAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Double apply(Double a1, Double a) {
    a1 = a1 + a;
    return a1;
  }
}
