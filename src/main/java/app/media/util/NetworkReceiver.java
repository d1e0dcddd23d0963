/*
 * Broadcast receiver whose onReceive hands the work to DispatchTask kind 24 with this receiver and
 * the context, run at once on the thread the broadcast is delivered on.
 */
package app.media.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch.DispatchTask;

/** Receives connectivity changes for an observer. Only kind 0 (connectivity) exists. */
public final class NetworkReceiver extends BroadcastReceiver {
  public final NetworkTypeObserver owner;

  public NetworkReceiver(NetworkTypeObserver owner, int kind) {
    this.owner = owner;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    new DispatchTask(24, this, context).run();
  }
}
