/*
 * Folder that adds Shorts and narrows each partial sum to short, so totals past 32767 wrap to
 * negative values.
 */
package app.stats;

public class ShortSumReducer implements Folder<Short, Short> {

  public final Aggregation.ShortAggregation aggregation;

  public ShortSumReducer(Aggregation.ShortAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Short apply(Short a1, Short a) {
    a1 = (short) (a1 + a);
    return a1;
  }
}
