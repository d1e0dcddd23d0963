/*
 * Called once with the outcome of a call.
 */
package app.workflow;

import app.results.Outcome;

/** Receives the outcome of a call. */
public interface ResultCallback {
    void invoke(Outcome outcome);
}
