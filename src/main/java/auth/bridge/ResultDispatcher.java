/*
 * Wraps a CallResult's value in a new Outcome and delivers it to the callback synchronously, on
 * the calling thread.
 */
package auth.bridge;

import results.Outcome;

public final class ResultDispatcher {
  private ResultDispatcher() {}

  /** Hands the call's value to the callback as a successful outcome. */
  public static void dispatch(CallResult result, ResultCallback callback) {
    callback.invoke(new Outcome(result.value));
  }
}
