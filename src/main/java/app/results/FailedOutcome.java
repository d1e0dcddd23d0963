package app.results;

import app.workflow.ApiError;

/** A call that failed with an error. */
public final class FailedOutcome {
    public final ApiError error;

    public FailedOutcome(ApiError error) {
        this.error = error;
    }
}
