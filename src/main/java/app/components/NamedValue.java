/*
 * Pairs a string key with a string value; both are final and set once at construction.
 */
package app.components;

/** A named platform value, e.g. ("android-target-sdk", "35"). */
public final class NamedValue {
    public final String key;
    public final String value;

    public NamedValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
