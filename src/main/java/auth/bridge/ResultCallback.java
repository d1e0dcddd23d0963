/*
 * invoke gets an Outcome; a failed sign-in carries a Failure as its value.
 */
package auth.bridge;

import results.Outcome;

/** Receives the outcome of a sign-in call. */
public interface ResultCallback {
  void invoke(Outcome outcome);
}
