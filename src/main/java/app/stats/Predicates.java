/*
 * Builds a first-match dispatcher over one value. where(value) creates a FilterBuilder, each when
 * call appends a condition-action pair to one shared list and returns the same builder, and run or
 * orElse evaluates the pairs in insertion order. Only the first pair whose condition accepts the
 * value runs its action, and orElse runs its own action when none match. For example,
 * where(7).whenLessThan(5, a).whenInRange(0, 10, b).orElse(c) runs b alone.
 */
package app.stats;

import java.util.LinkedList;

public class Predicates {
  public static <T> FilterBuilder<T> where(T value) {
    return new FilterBuilder<T>(value);
  }

  public static class FilterBuilder<T> {

    public T value;
    /**
     * Insertion order is test order, so an earlier broad condition hides a later, narrower one.
     */
    public LinkedList<Query.Pair<Condition<T>, Action2>> predicates;

    // runs the action of the first matching condition, else the fallback
    private void dispatch(Action2 fallback) {
      for (Query.Pair<Condition<T>, Action2> entry : predicates) {
        if (entry.key.test(value)) {
          entry.value.run();
          // Returning here ensures at most one action runs per dispatch.
          return;
        }
      }
      if (fallback != null) {
        fallback.run();
      }
    }

    public FilterBuilder<T> when(Condition<T> condition, Action2 action) {
      predicates.add(Query.Pair.of(condition, action));
      return this;
    }

    public FilterBuilder<T> whenNotNullEquals(Object what, Action2 action) {
      return when(new NotEqualsPredicate(this, what), action);
    }

    public void orElse(Action2 action) {
      dispatch(action);
    }

    public FilterBuilder(T value) {
      this.value = value;
      predicates = new LinkedList<Query.Pair<Condition<T>, Action2>>();
    }

    public FilterBuilder<T> whenBoolean(boolean value, Action2 action) {
      return when(new ConstantPredicate(this, value), action);
    }

    public FilterBuilder<T> whenNull(Action2 action) {
      // An EqualsPredicate with a null value matches only a null item.
      return whenEquals(null, action);
    }

    public FilterBuilder<T> whenNotInstanceOf(Class<?> type, Action2 action) {
      return when(new NotInstanceOfPredicate(this, type), action);
    }

    public FilterBuilder<T> whenNotNull(Action2 action) {
      // A NotEqualsPredicate with a null value matches every non-null item.
      return whenNotNullEquals(null, action);
    }

    public FilterBuilder<T> whenOutsideRange(double min, double max, Action2 action) {
      return when(new OutsideRangePredicate(this, min, max), action);
    }

    public FilterBuilder<T> whenInstanceOf(Class<?> type, Action2 action) {
      return when(new InstanceOfPredicate(this, type), action);
    }

    public FilterBuilder<T> whenLessThan(double limit, Action2 action) {
      return when(new LessThanPredicate(this, limit), action);
    }

    public FilterBuilder<T> whenInRange(double min, double max, Action2 action) {
      return when(new InRangePredicate(this, min, max), action);
    }

    public FilterBuilder<T> whenGreaterThan(double limit, Action2 action) {
      return when(new GreaterThanPredicate(this, limit), action);
    }

    public void run() {
      // With no fallback, nothing runs when no condition matches; calling it again repeats the
      // whole dispatch.
      dispatch(null);
    }

    public FilterBuilder<T> whenEquals(Object what, Action2 action) {
      return when(new EqualsPredicate(this, what), action);
    }

    public static interface Action2 {
      void run();
    }

    public static interface Condition<T> {
      boolean test(T input);
    }
  }
}
