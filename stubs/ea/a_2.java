// Stand-in for the player's audio device watcher callback (obfuscated name).
package ea;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

public class a_2 extends AudioDeviceCallback {
  private final b_2 monitor;

  public a_2(b_2 monitor) {
    this.monitor = monitor;
  }

  @Override
  public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
    for (AudioDeviceInfo device : addedDevices) {
      if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
        monitor.c();
      }
    }
  }
}
