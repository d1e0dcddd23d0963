/*
 * Marks a camera's layout in a use-case adapter; the private constructor leaves DEFAULT as the
 * only instance.
 */
package app.util;

/** Layout settings of a camera in a use-case adapter; DEFAULT is full frame. */
public final class ConfigDefaults {
    public static final ConfigDefaults DEFAULT = new ConfigDefaults();

    private ConfigDefaults() {}
}
