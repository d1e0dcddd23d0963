/*
 * invoke receives an Outcome whose value is either the result or a Failure.
 */
package auth.bridge;

import results.Outcome;

/** Waits for the outcome of a call that completes later (a channel reply or a resumed load). */
public interface PendingCall {
  void invoke(Outcome outcome);
}
