/*
 * Passes each observed value on to a ValueCallback, unchanged.
 */
package app.dispatch;

import app.functions.ValueCallback;

/** Adapts a value callback into a live data observer. Only kind 1 (hand the value on) exists. */
public final class ObserverAdapter implements androidx.lifecycle.d0_2 {
  private final ValueCallback callback;

  public ObserverAdapter(ValueCallback callback, int kind) {
    this.callback = callback;
  }

  @Override
  public void a(Object value) {
    // Every value goes straight to the callback on the thread that calls a, with nothing filtered
    // out.
    callback.accept(value);
  }
}
