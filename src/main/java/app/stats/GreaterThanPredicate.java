/*
 * Parses the item's string form as a double and tests it is strictly above value; null or
 * non-numeric items throw during parsing and yield false.
 */
package app.stats;

public class GreaterThanPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final double value;

  public GreaterThanPredicate(Predicates.FilterBuilder builder, double value) {
    this.builder = builder;
    this.value = value;
  }

  @Override
  public boolean test(Object item) {
    try {
      return Double.valueOf(String.valueOf(item)) > value;
    } catch (Throwable ignored) {
      return false;
    }
  }
}
