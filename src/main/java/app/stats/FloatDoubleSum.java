/*
 * Folder that widens a Float element and adds it to a double total, used by
 * FloatAggregation.average.
 */
package app.stats;

public class FloatDoubleSum implements Folder<Float, Double> {

  public final Aggregation.FloatAggregation aggregation;

  public FloatDoubleSum(Aggregation.FloatAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Double apply(Float a1, Double a) {
    double s = a1 + a;
    return s;
  }
}
