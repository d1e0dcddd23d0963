/*
 * Shared release bookkeeping: a lock object, a HashSet of devices still releasing, so each device
 * appears once, and two pending-release handles.
 */
package app.dispatch;

import java.util.HashSet;
import java.util.Set;

/** Tracks the devices still releasing and the release that waits for them. */
public class DeviceRegistry {
  public final Object lock = new Object();
  public final Set<Device> releasing = new HashSet<>();
  public d1.i_2 releaseCompleter;
  public v7.d_2 pendingRelease;
}
