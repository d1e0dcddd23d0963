/*
 * Checked exception wrapping the cause of a failed attachment of use cases.
 */
package app.adapter;

/** The use cases cannot be attached together to the camera. */
public final class AdapterException extends Exception {
    public AdapterException(Throwable cause) {
        super(cause);
    }
}
