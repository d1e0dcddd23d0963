/*
 * Counts created surfaces in two process-wide counters and completes a termination future when the
 * surface is closed with no use left; close changes closed under lock.
 */
package app.dispatch;

import android.util.Log;

import app.concurrent.CompletionFuture;

import java.util.concurrent.atomic.AtomicInteger;

/** A surface whose lifetime is counted; terminationFuture completes when it is terminated. */
public class TrackedSurface {
  public static final AtomicInteger activeCount = new AtomicInteger();
  public static final AtomicInteger totalCount = new AtomicInteger();

  public final CompletionFuture terminationFuture = new CompletionFuture();
  public final Object lock = new Object();
  public boolean closed;
  public int useCount;

  public TrackedSurface() {
    // Each new surface raises both counters before the log line shows them.
    logCounts(activeCount.incrementAndGet(), totalCount.incrementAndGet(), "Surface created");
  }

  /** Marks the surface closed; with no use left, termination completes. */
  public void close() {
    synchronized (lock) {
      closed = true;
      // While uses are still counted, close only marks the surface and termination stays pending;
      // a second close does no harm, since the future completes only once.
      if (useCount == 0) {
        terminationFuture.complete(null);
      }
    }
  }

  public void logCounts(int active, int total, String msg) {
    Log.d("DeferrableSurface", msg + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + ")");
  }
}
