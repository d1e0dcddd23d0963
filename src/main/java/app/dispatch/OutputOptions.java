/*
 * Holds the string key under which the output count is stored.
 */
package app.dispatch;

/** Keys of the output options. */
public final class OutputOptions {
  public static final String COUNT_OPTION = "output.count";

  private OutputOptions() {}
}
