/*
 * Supplies the id string of one camera.
 */
package app.dispatch;

public interface CameraInfoSource {
    String getCameraId();
}
