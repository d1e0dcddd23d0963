package app.clock;

/** The transport's event store or its guard. */
public interface StoreHandle {
}
