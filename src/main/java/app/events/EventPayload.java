/*
 * Hands one event to each listener in the collection's iteration order on the calling thread; a
 * listener that throws stops delivery to the rest.
 */
package app.events;

import java.util.Collection;
import java.util.function.Consumer;

/** An event's payload; dispatch delivers an event to every listener. */
public class EventPayload {
    public static void dispatch(Collection<? extends Consumer<Object>> listeners, Object event) {
        for (Consumer<Object> listener : listeners) {
            listener.accept(event);
        }
    }
}
