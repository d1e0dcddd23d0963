/*
 * Keeps only the exception message; its type and stack trace are dropped.
 */
package app.errors;

import app.workflow.ApiError;

/** Maps a failure to the error sent back over the channel. */
public final class ErrorMapper {
    private ErrorMapper() {
    }

    public static ApiError toApiError(Exception e) {
        return new ApiError(e.getMessage());
    }
}
