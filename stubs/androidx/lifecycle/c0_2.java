// Stand-in for the lifecycle library's LiveData (obfuscated name).
package androidx.lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class c0_2 {
  private final List<d0_2> observers = new CopyOnWriteArrayList<>();
  private volatile Object value;
  /** The number of active observers. */
  public int activeCount;

  /** The current value, or null when none was set. */
  public Object d() {
    return value;
  }

  /** Sets the value and hands it to every observer. */
  public void e(Object newValue) {
    // No main-thread check here, unlike the setter of LiveData.
    value = newValue;
    for (d0_2 observer : observers) {
      observer.a(newValue);
    }
  }

  /** Observes forever; a value already set is handed over at once. */
  public void f(d0_2 observer) {
    // The first observer activates the data before it joins, so it is handed the value once.
    if (activeCount++ == 0) {
      onActive();
    }
    // A repeated observer is added again; LiveData ignores the repeat.
    observers.add(observer);
    Object current = value;
    if (current != null) {
      observer.a(current);
    }
  }

  public void removeObserver(d0_2 observer) {
    if (observers.remove(observer) && --activeCount == 0) {
      onInactive();
    }
  }

  /** Told when the first observer comes. */
  protected void onActive() {}

  /** Told when the last observer goes. */
  protected void onInactive() {}
}
