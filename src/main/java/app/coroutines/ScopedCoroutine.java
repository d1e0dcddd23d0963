/*
 * Tracks a job's state, starting active, and lets one completion replace it.
 */
package app.coroutines;

import app.jobs.JobStates;

/** A coroutine's job state: completes once with the state handed to makeCompletingOnce. */
public class ScopedCoroutine<T> {
    private Object state = JobStates.ACTIVE;

    /** Completes the job with proposed and returns the final state; a second completion fails. */
    public synchronized Object makeCompletingOnce(Object proposed) {
        // Because the method is synchronized, the check and the store form one step, so of two
        // racing completions only one succeeds and the other throws.
        if (state != JobStates.ACTIVE) {
            throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
        }
        state = proposed;
        return state;
    }
}
