/*
 * Interface for reading typed keys from a camera's characteristics, generic in the key's value
 * type.
 */
package app.lookup;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsReader {
    /** The value of key, or null if absent; some devices throw BufferUnderflowException. */
    <T> T read(CameraCharacteristics.Key<T> key);
}
