/*
 * Records whether the camera can deliver YUV output.
 */
package app.util;

/** What the camera can deliver. */
public final class CameraConfig {
    private final boolean yuvSupported;

    public CameraConfig(boolean yuvSupported) {
        this.yuvSupported = yuvSupported;
    }

    public boolean isYuvSupported() {
        return yuvSupported;
    }
}
