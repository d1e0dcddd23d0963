package app.scheduling;

import app.persistence.EventStore;

/** Upload clean-up work on the event store and the store that counts drops. */
public final class StoreTask {
    public final EventStore eventStore;
    public final EventStore dropStore;

    public StoreTask(EventStore eventStore, EventStore dropStore) {
        this.eventStore = eventStore;
        this.dropStore = dropStore;
    }
}
