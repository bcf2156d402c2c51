/*
 * Folder that adds Long elements with long arithmetic, which wraps on overflow; seeded with 0L.
 */
package app.stats;

public class LongSumReducer implements Folder<Long, Long> {

  public final Aggregation.LongAggregation aggregation;

  public LongSumReducer(Aggregation.LongAggregation aggregation) {
    this.aggregation = aggregation;
  }

  @Override
  public Long apply(Long m, Long current) {
    m = m + current;
    return m;
  }
}
