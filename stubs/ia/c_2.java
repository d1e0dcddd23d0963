// Stand-in for the player's audio output state (obfuscated name).
package ia;

import android.media.AudioDeviceInfo;

public class c_2 {
  /** Bluetooth SCO wanted. */
  public boolean k;
  /** Chosen output device, or null. */
  public AudioDeviceInfo e;
}
