/*
 * Answers a waiting call through its invoke: a value is wrapped in an Outcome, an error in a
 * Failure inside an Outcome.
 */
package auth.bridge;

import app.results.LoadedData;

import results.Failure;
import results.Outcome;

/** Answers a waiting call with a value or a failure. */
public final class Continuations {
  private Continuations() {}

  public static void resume(LoadedData data, PendingCall call) {
    call.invoke(new Outcome(data));
  }

  public static void resumeWithError(Throwable error, PendingCall call) {
    // Wrapping the error in a Failure lets the caller tell it apart from a value that happens to
    // be a Throwable.
    call.invoke(new Outcome(new Failure(error)));
  }
}
