/*
 * A callback that gets each new value an observable publishes.
 */
package app.dispatch;

/** Receives the values of an observable. */
public interface DataObserver {
  void onNewData(Object value);
}
