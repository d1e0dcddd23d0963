/*
 * Callback pair: onSuccess receives the result, and onFailure receives the Throwable the future
 * failed with.
 */
package app.futures;

/** Told the outcome of a future. */
public interface ResultCallback {
  void onSuccess(Object result);

  void onFailure(Throwable t);
}
