/*
 * Immutable snapshot of a camera id and the characteristics fetched for it when the info was
 * built.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's id and its camera2 characteristics. */
public final class Camera2CameraInfo {
    public final String cameraId;
    public final CameraCharacteristics characteristics;

    Camera2CameraInfo(String cameraId, CameraCharacteristics characteristics) {
        this.cameraId = cameraId;
        this.characteristics = characteristics;
    }
}
