/*
 * One-shot resolver: resolve registers a telephony callback on the main executor, and the first
 * display-info change records 10 for the NR NSA or NR advanced override and 5 otherwise, then
 * unregisters. If registration throws, 5 is recorded at once.
 */
package app.media.util;

import android.content.Context;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

/** From API 31 on, tells 4G (5) from 5G non-standalone (10) using the display info. */
public final class NetworkTypeResolver extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
  private final NetworkTypeObserver observer;
  private final TelephonyManager telephony;

  private NetworkTypeResolver(NetworkTypeObserver observer, TelephonyManager telephony) {
    this.observer = observer;
    this.telephony = telephony;
  }

  public static void resolve(Context context, NetworkTypeObserver observer) {
    try {
      TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      // registerTelephonyCallback exists from API 31; callbacks arrive on the context's main
      // executor, so the observer is updated on the main thread.
      telephony.registerTelephonyCallback(context.getMainExecutor(), new NetworkTypeResolver(observer, telephony));
    } catch (RuntimeException e) {
      // No telephony or no permission: keep 4G.
      observer.updateType(5);
    }
  }

  @Override
  public void onDisplayInfoChanged(TelephonyDisplayInfo info) {
    int override = info.getOverrideNetworkType();
    boolean nsa = override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA
        || override == TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED;
    observer.updateType(nsa ? 10 : 5);
    // Unregistering after the first report means later display changes are ignored; the observer
    // keeps this value until something else updates it.
    telephony.unregisterTelephonyCallback(this);
  }
}
