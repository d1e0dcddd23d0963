/*
 * Holds the error message sent back over the channel.
 */
package app.workflow;

/** An error as sent back over the channel. */
public final class ApiError {
    public final String message;

    public ApiError(String message) {
        this.message = message;
    }
}
