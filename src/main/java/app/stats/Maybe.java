/*
 * Optional-style holder where a null value means absent; orElse substitutes a default, and
 * ifPresent runs its action through Tasks.runQuietly only when a value is held.
 */
package app.stats;

public class Maybe<R> {

  public R value;

  public Maybe(R value) {
    this.value = value;
  }

  public R getValue() {
    return value;
  }

  public R orElse(R defaultValue) {
    return value != null ? value : defaultValue;
  }

  public void ifPresent(Tasks.ThrowingRunnable action) {
    if (value != null) {
      Tasks.runQuietly(action);
    }
  }
}
