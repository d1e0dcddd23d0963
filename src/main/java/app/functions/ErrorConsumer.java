/*
 * Single-method callback that receives a Throwable and returns nothing.
 */
package app.functions;

/** Takes an error. */
public interface ErrorConsumer {
    void accept(Throwable error);
}
