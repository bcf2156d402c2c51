/*
 * Inverse of EqualsPredicate: a null item matches unless value is null, so whenNotNull, which
 * passes null, matches every non-null item.
 */
package app.stats;

public class NotEqualsPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final Object value;

  public NotEqualsPredicate(Predicates.FilterBuilder builder, Object value) {
    this.builder = builder;
    this.value = value;
  }

  @Override
  public boolean test(Object item) {
    return (item == null && value != null) || (item != null && !item.equals(value));
  }
}
