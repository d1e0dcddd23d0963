/*
 * Backs the Camera2CameraInfo calls. from looks up a camera's characteristics once through
 * CameraManager and stores them with its id. The other two methods only read that stored snapshot
 * and never query the manager again.
 */
package app.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import app.dispatch.CameraInfoSource;

/** The Camera2CameraInfo API that Dart calls: camera2 details of a camera. */
public final class Camera2CameraInfoApi {
    public final ProxyApiRegistrar registrar;
    private final CameraManager cameraManager;

    public Camera2CameraInfoApi(ProxyApiRegistrar registrar, CameraManager cameraManager) {
        this.registrar = registrar;
        this.cameraManager = cameraManager;
    }

    Camera2CameraInfo from(CameraInfoSource cameraInfo) throws CameraAccessException {
        String cameraId = cameraInfo.getCameraId();
        // getCameraCharacteristics throws CameraAccessException when the camera cannot be reached,
        // and IllegalArgumentException for an unknown id.
        return new Camera2CameraInfo(cameraId, cameraManager.getCameraCharacteristics(cameraId));
    }

    String getCameraId(Camera2CameraInfo info) {
        return info.cameraId;
    }

    Object getCameraCharacteristic(Camera2CameraInfo info, CameraCharacteristics.Key<?> key) {
        // Returns null when the device does not report the key.
        return info.characteristics.get(key);
    }
}
