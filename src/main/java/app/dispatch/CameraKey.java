package app.dispatch;

/** A camera's info together with the camera config the adapter applies to it. */
public final class CameraKey {
    public final Object info;
    public final CompatibilityIds config;

    public CameraKey(Object info, CompatibilityIds config) {
        this.info = info;
        this.config = config;
    }
}
