/*
 * Same shape as PendingCall; invoke gets one Outcome per answer from Dart.
 */
package auth.bridge;

import results.Outcome;

/** Receives Dart's answer to a call made from the native side. */
public interface PendingReply {
  void invoke(Outcome outcome);
}
