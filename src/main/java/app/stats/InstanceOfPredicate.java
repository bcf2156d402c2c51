/*
 * Matches when type is non-null and the item is an instance of it; a null item never matches.
 */
package app.stats;

public class InstanceOfPredicate implements Predicates.FilterBuilder.Condition {

  public final Predicates.FilterBuilder builder;
  public final Class type;

  public InstanceOfPredicate(Predicates.FilterBuilder builder, Class type) {
    this.builder = builder;
    this.type = type;
  }

  @Override
  public boolean test(Object item) {
    return type != null && type.isInstance(item);
  }
}
