/*
 * Looks cameras up by id in a map it holds by reference.
 */
package app.dispatch;

import java.util.Map;

/** The cameras of the device, by id. */
public final class CameraRepository {
    private final Map<String, CameraInternal> cameras;

    public CameraRepository(Map<String, CameraInternal> cameras) {
        this.cameras = cameras;
    }

    public CameraInternal getCamera(String cameraId) {
        CameraInternal camera = cameras.get(cameraId);
        // This is also true when the id maps to null; an unknown id throws instead of returning
        // null.
        if (camera == null) {
            throw new IllegalArgumentException("Invalid camera: " + cameraId);
        }
        return camera;
    }
}
