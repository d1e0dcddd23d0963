/*
 * Stores the compatibility config that the adapter later applies to this camera.
 */
package app.dispatch;

/** Keys a camera in a use-case adapter; config is what the adapter applies to the camera. */
public final class CameraKey {
    public final CompatibilityIds config;

    public CameraKey(Object info, CompatibilityIds config) {
        this.config = config;
    }
}
