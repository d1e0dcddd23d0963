/*
 * Process-wide holder of the audio manager, null until it is assigned.
 */
package app.audio;

import android.media.AudioManager;

/** Holds the audio manager once it has been fetched. */
public final class AudioServices {
  /**
   * Volatile, so a value set on one thread is seen by readers on other threads.
   */
  public static volatile AudioManager audioManager;

  private AudioServices() {}
}
