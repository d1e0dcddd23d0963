package app.scheduling;

/** Finds the transport backend for a name. */
public interface BackendLookup {
}
