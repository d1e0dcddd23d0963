/*
 * Computes a result from an event payload and a context through the stored function, and holds the
 * most recent result in an atomic reference.
 */
package app.sync;

import app.events.EventPayload;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiFunction;

/** Keeps the latest result computed from an event in its context. */
public final class ResultStore {
    public final AtomicReference<Object> latest = new AtomicReference<>();
    public final Object context;
    public final BiFunction<EventPayload, Object, Object> function;

    /**
     * Keeps the context and function as given; neither is checked for null.
     */
    public ResultStore(Object context, BiFunction<EventPayload, Object, Object> function) {
        this.context = context;
        this.function = function;
    }

    /** attempt counts retries; the first attempt is 0. */
    public Object compute(EventPayload payload, Object context, int attempt) {
        // Uses the context argument, not the context field, and gives the attempt count to nobody,
        // so every retry calls the function the same way.
        return function.apply(payload, context);
    }
}
