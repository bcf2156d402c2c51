/*
 * Folder that adds Float elements in float precision, seeded with 0.0f by FloatAggregation.toSet2.
 */
package app.stats;

public class FloatSumReducer implements Folder<Float, Float> {

  public final Aggregation.FloatAggregation aggregation;

  public FloatSumReducer(Aggregation.FloatAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Float apply(Float a1, Float a) {
    a1 = a1 + a;
    return a1;
  }
}
