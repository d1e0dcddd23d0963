package app.dispatch;

/** A set of options looked up by key. */
public interface OptionSet {
  /** Returns the option stored under key; throws IllegalArgumentException when there is none. */
  Object retrieveOption(Object key);
}
