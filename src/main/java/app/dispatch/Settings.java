package app.dispatch;

/** A view of a configuration. */
public interface Settings {}
