/*
 * Holds the liveData instance passed in; the field is final, so it never changes.
 */
package app.dispatch;

/** An observable backed by live data holding {@link ValueResult}s. */
public final class LiveSource {
  public final androidx.lifecycle.c0_2 liveData;

  public LiveSource(androidx.lifecycle.c0_2 liveData) {
    this.liveData = liveData;
  }
}
