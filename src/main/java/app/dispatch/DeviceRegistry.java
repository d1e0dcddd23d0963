package app.dispatch;

import app.concurrent.Completer;

import java.util.HashSet;
import java.util.Set;

/** Tracks the devices still releasing and the release that waits for them. */
public final class DeviceRegistry {
  public final Object lock = new Object();
  public final Set<Device> releasing = new HashSet<>();
  public Completer releaseCompleter;
  public Object pendingRelease;
}
