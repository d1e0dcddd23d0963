/*
 * An enum of configs with a single constant.
 */
package app.dispatch;

/** Camera configs the adapter can apply; DEFAULT adds nothing to the camera, so every option keeps its default. */
public enum CompatibilityIds implements a0.a0_2 {
    DEFAULT;

    @Override
    public Object d(Object key, Object defaultValue) {
        // The key is ignored, so every lookup yields the caller's default, even when that default
        // is null.
        return defaultValue;
    }
}
