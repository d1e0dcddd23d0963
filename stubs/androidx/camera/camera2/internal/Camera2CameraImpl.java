// Stand-in for the camera library's camera2 camera device (camera hardware is not rebuilt), the camera n.b0_2 under its own name: answers from its CameraCharacteristics.
package androidx.camera.camera2.internal;

import android.hardware.camera2.CameraCharacteristics;
import app.dispatch.CameraInternal;

public final class Camera2CameraImpl extends n.b0_2 implements CameraInternal {
  private final Camera2CameraInfoImpl info;
  private final int maxSurfaces;
  /** The config last applied to the camera. */
  public Object config;

  public Camera2CameraImpl(String cameraId, CameraCharacteristics characteristics) {
    info = new Camera2CameraInfoImpl(cameraId, characteristics);
    // Processed outputs, stalling (JPEG) ones included; a key the camera does not give counts none.
    Integer processed = characteristics.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC);
    Integer stalling = characteristics.get(CameraCharacteristics.REQUEST_MAX_NUM_OUTPUT_PROC_STALLING);
    maxSurfaces = (processed == null ? 0 : processed) + (stalling == null ? 0 : stalling);
  }

  @Override
  public Object getInternalInfo() {
    return info;
  }

  @Override
  public void applyConfig(Object config) {
    this.config = config;
  }

  /** How many output surfaces the camera can stream at once. */
  public int getMaxSurfaces() {
    return maxSurfaces;
  }
}
