/*
 * Condition that matches a null item only when value is null, and otherwise uses
 * item.equals(value), so Integer 1 against Long 1L is false.
 */
package app.stats;

public class EqualsPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final Object value;

  public EqualsPredicate(Predicates.FilterBuilder builder, Object value) {
    this.builder = builder;
    this.value = value;
  }

  @Override
  public boolean test(Object item) {
    return (item == null && value == null) || (item != null && item.equals(value));
  }
}
