/*
 * Matches when type is null or the item is not an instance of it, so a null item always matches.
 */
package app.stats;

public class NotInstanceOfPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final Class type;

  public NotInstanceOfPredicate(Predicates.FilterBuilder builder, Class type) {
    this.builder = builder;
    this.type = type;
  }

  @Override
  public boolean test(Object item) {
    return type == null || !type.isInstance(item);
  }
}
