/*
 * Says where an event goes: backend name, priority and backend-specific extras, fixed once in the
 * constructor.
 */
package app.transport;

import app.dispatch3.SwitchingHandler;
import app.events.Priority;

/** Where an event goes: backend, priority and backend-specific extras. */
public final class EventContext {
    public final String backendName;
    public final Priority priority;
    public final String extras;

    public EventContext(String backendName, Priority priority, String extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static SwitchingHandler builder() {
        // Returns a new SwitchingHandler on every call; nothing is shared between builders.
        return new SwitchingHandler();
    }
}
