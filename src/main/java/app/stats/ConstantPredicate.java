/*
 * Condition whose test ignores the item and returns the fixed value, so whenBoolean(true, a)
 * matches every item and false matches none.
 */
package app.stats;

public class ConstantPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final boolean value;

  public ConstantPredicate(Predicates.FilterBuilder builder, boolean value) {
    this.builder = builder;
    this.value = value;
  }

  @Override
  public boolean test(Object item) {
    return value;
  }
}
