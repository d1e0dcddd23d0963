/*
 * The camera operations the use-case adapter needs: internal info and applying a config.
 */
package app.dispatch;

/** A camera as the use-case adapter drives it. */
public interface CameraInternal {
    Object getInternalInfo();

    /** Applies the adapter's camera config before stream specs are computed. */
    void applyConfig(Object config);
}
