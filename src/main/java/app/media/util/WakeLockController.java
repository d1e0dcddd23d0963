/*
 * Keeps the Holder for the player's wake lock in a final public field.
 */
package app.media.util;

import app.common.Holder;

/** Controls the player's wake lock, held in {@link #lock}. */
public final class WakeLockController {
  public final Holder lock;

  public WakeLockController(Holder lock) {
    this.lock = lock;
  }
}
