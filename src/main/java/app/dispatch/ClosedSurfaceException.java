/*
 * A checked exception that carries the closed surface, so the code that catches it can tell which
 * surface failed.
 */
package app.dispatch;

/** A session surface was closed before the session could use it. */
public final class ClosedSurfaceException extends Exception {
    public final CaptureSurface surface;

    public ClosedSurfaceException(String message, CaptureSurface surface) {
        super(message);
        this.surface = surface;
    }
}
