/*
 * Holds one value of any type and returns it unchanged from getValue.
 */
package app.crypto;

/** Key material to build a primitive from. */
public final class Input {
    private final Object value;

    public Input(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
