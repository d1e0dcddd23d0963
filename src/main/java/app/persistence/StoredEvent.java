package app.persistence;

import app.transport.EncodedEvent;
import app.transport.EventContext;

/** An event as kept in the store, under its row id. */
public final class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EncodedEvent payload;

    public StoredEvent(long id, EventContext context, EncodedEvent payload) {
        this.id = id;
        this.context = context;
        this.payload = payload;
    }
}
