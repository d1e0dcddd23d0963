// Stand-in for the player's Bluetooth SCO watcher (obfuscated name): runs a callback once SCO audio is up.
package ea;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

public class b_2 extends BroadcastReceiver {
  public final Context a;
  public final AudioManager c;
  /** Callback to run when SCO is connected; null once run or released. */
  public Runnable d;
  public a_2 f;
  /** Receiver registered. */
  public boolean g;
  /** SCO started. */
  public boolean h;

  public b_2(Context context) {
    this.a = context;
    this.c = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
  }

  /** Starts SCO and watches for it; onConnected runs once it is up. */
  public void a(Runnable onConnected) {
    d = onConnected;
    f = new a_2(this);
    c.registerAudioDeviceCallback(f, null);
    a.registerReceiver(this, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED), Context.RECEIVER_EXPORTED);
    g = true;
    c.startBluetoothSco();
    h = true;
  }

  /** Stops SCO if this watcher started it. */
  public void b() {
    if (h) {
      c.stopBluetoothSco();
    }
  }

  /** SCO is up: runs the pending callback once. */
  void c() {
    Runnable pending = d;
    d = null;
    if (pending != null) {
      pending.run();
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1) == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
      c();
    }
  }
}
