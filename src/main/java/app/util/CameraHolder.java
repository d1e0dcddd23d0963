/*
 * Ties a camera to its capabilities config.
 */
package app.util;

/** A camera together with its capabilities. */
public final class CameraHolder {
    public final CameraConfig config;

    public CameraHolder(CameraConfig config) {
        this.config = config;
    }
}
