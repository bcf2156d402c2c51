/*
 * Parses the item's string form and matches strictly below min or above max; unparseable items
 * give false, so an item like "x" fails this and InRangePredicate alike.
 */
package app.stats;

public class OutsideRangePredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final double min, max;

  public OutsideRangePredicate(Predicates.FilterBuilder builder, double min, double max) {
    this.builder = builder;
    this.min = min;
    this.max = max;
  }

  @Override
  public boolean test(Object item) {
    try {
      double a = Double.valueOf(String.valueOf(item));
      return a < min || a > max;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
