/*
 * Parses the item's string form as a double and matches when min <= a <= max, inclusive at both
 * ends; with 1 and 5, 5 passes and 5.1 fails. Unparseable items give false.
 */
package app.stats;

public class InRangePredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final double min, max;

  public InRangePredicate(Predicates.FilterBuilder builder, double min, double max) {
    this.builder = builder;
    this.min = min;
    this.max = max;
  }

  @Override
  public boolean test(Object item) {
    try {
      double a = Double.valueOf(String.valueOf(item));
      return a >= min && a <= max;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
