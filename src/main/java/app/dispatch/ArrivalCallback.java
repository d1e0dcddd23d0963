package app.dispatch;

/** Told when a captured frame arrives. */
public interface ArrivalCallback {}
