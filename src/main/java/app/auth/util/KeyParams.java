/*
 * Immutable wrapper around a key type's parameters, which getParameters returns unchanged.
 */
package app.auth.util;

/** Parameters of a key type. */
public final class KeyParams {
    private final Object parameters;

    public KeyParams(Object parameters) {
        this.parameters = parameters;
    }

    public Object getParameters() {
        return parameters;
    }
}
