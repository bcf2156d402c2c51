/*
 * Parses the item's string form as a double and tests it is strictly below value; null or
 * non-numeric items yield false.
 */
package app.stats;

public class LessThanPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final double value;

  public LessThanPredicate(Predicates.FilterBuilder builder, double value) {
    this.builder = builder;
    this.value = value;
  }

  @Override
  public boolean test(Object item) {
    try {
      return Double.valueOf(String.valueOf(item)) < value;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
