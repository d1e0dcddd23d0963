package app.dispatch;

/** A camera as the use-case adapter drives it. */
public interface CameraInternal {
    Object getInternalInfo();

    /** Applies the adapter's camera config before stream specs are computed. */
    void applyConfig(Object config);

    /** How many output surfaces the camera can stream at once. */
    int getMaxSurfaces();
}
