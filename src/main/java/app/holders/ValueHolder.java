/*
 * Mutable box with one public Object field, which is null until set.
 */
package app.holders;

/** Holds one value. */
public final class ValueHolder {
    public Object value;
}
