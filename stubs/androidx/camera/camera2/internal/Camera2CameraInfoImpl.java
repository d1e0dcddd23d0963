// Stand-in for the camera library's camera2 camera info: answers from the camera's CameraCharacteristics.
package androidx.camera.camera2.internal;

import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import app.characteristics.CameraCharacteristicsHolder;
import app.dispatch.CameraInfoSource;
import app.dispatch.i0_2;
import app.lookup.CameraCharacteristicsReader;

public final class Camera2CameraInfoImpl implements i0_2, CameraInfoSource {
  private final String cameraId;
  private final CameraCharacteristics cameraCharacteristics;
  /** The camera's characteristics, read key by key. */
  public final CameraCharacteristicsHolder characteristics;

  public Camera2CameraInfoImpl(String cameraId, CameraCharacteristics characteristics) {
    this.cameraId = cameraId;
    this.cameraCharacteristics = characteristics;
    this.characteristics = new CameraCharacteristicsHolder(new CameraCharacteristicsReader(characteristics));
  }

  @Override
  public String getCameraId() {
    return cameraId;
  }

  @Override
  public String g() {
    return cameraId;
  }

  /** The sensor's active array, or null when the camera does not give it. */
  @Override
  public Rect o() {
    return cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
  }
}
