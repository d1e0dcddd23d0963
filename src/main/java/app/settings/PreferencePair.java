/*
 * Pairs the secure storage's current preferences with the legacy ones, so code can read from both
 * and move entries between them.
 */
package app.settings;

import android.content.SharedPreferences;

/** The secure storage's preferences and the legacy ones written by older versions. */
public final class PreferencePair {
   public final SharedPreferences primary;
   public final SharedPreferences legacy;

   public PreferencePair(SharedPreferences primary, SharedPreferences legacy) {
      this.primary = primary;
      this.legacy = legacy;
   }
}
