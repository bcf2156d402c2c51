/*
 * Folder that adds an Integer element to a double total, so IntegerAggregation.average cannot
 * overflow int.
 */
package app.stats;

public class IntegerDoubleSum implements Folder<Integer, Double> {

  public final Aggregation.IntegerAggregation aggregation;

  public IntegerDoubleSum(Aggregation.IntegerAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Double apply(Integer a1, Double a) {
    double s = a1 + a;
    return s;
  }
}
