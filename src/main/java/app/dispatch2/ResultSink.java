/*
 * A callback that receives two values together with the context of their update.
 */
package app.dispatch2;

/** Receives one event with its two values and the update it belongs to. */
public interface ResultSink {
    void onResult(Object first, Object second, UpdateContext context);
}
