package app.characteristics;

/** Camera characteristics; impl is the reader that looks keys up. */
public final class CameraCharacteristicsHolder {
    public final Object impl;

    public CameraCharacteristicsHolder(Object impl) {
        this.impl = impl;
    }
}
