/*
 * Reads each key by delegating straight to CameraCharacteristics.get, returning null for a key the
 * device does not define and letting any exception from the device propagate unchanged.
 */
package app.lookup;

import android.hardware.camera2.CameraCharacteristics;

/** Reads keys straight from a camera's characteristics. */
public final class CameraCharacteristicsReader implements CharacteristicsReader {
    private final CameraCharacteristics characteristics;

    public CameraCharacteristicsReader(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    @Override
    public <T> T read(CameraCharacteristics.Key<T> key) {
        return characteristics.get(key);
    }
}
