/*
 * Settings read for their output count, returned as an int.
 */
package app.dispatch;

/** Settings carrying the output count option. */
public interface OutputSettings {
  int getCount();
}
