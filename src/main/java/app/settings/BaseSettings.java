/*
 * Lets a settings type read its options from the option set that getSource returns.
 */
package app.settings;

import app.dispatch.OptionSet;

/** Settings read from an option set. */
public interface BaseSettings {
  OptionSet getSource();

  /** Returns the option stored under key; a missing option throws IllegalArgumentException. */
  default Object retrieveOption(Object key) {
    // Asks getSource() again on every call, so a different option set returned later is read from
    // then on.
    return getSource().retrieveOption(key);
  }
}
