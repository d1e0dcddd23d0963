package app.results;

/** Data loaded in the background and handed back to a waiting call. */
public final class LoadedData {}
