package app.dispatch;

import app.util.ValueProvider;

/** Exposes a {@link Settings} instance. */
public interface SessionHolder extends ValueProvider {

  /** Returns the {@link Settings} object. */
  Settings getSession();
}
