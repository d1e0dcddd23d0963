/*
 * Holds the latest network type in a volatile field that other threads read; the constructor posts
 * DispatchTask kind 23 with the application context to the main looper, so setup runs later on the
 * main thread.
 */
package app.media.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchTask;

/** Keeps the type of the active network, updated on every connectivity change. */
public final class NetworkTypeObserver {
  public volatile int networkType;

  /** Starts listening for connectivity changes on the main thread. */
  public NetworkTypeObserver(Context context) {
    new Handler(Looper.getMainLooper()).post(new DispatchTask(23, this, context.getApplicationContext()));
  }

  public void updateType(int type) {
    networkType = type;
  }
}
