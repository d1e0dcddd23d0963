package app.securestorage;

import android.content.SharedPreferences;

import java.util.Map;

import app.prefs.EncryptedPreferences;
import app.settings.PreferencePair;

/** The secure-storage plug-in's store: the preferences in use and their options. */
public class SecureStorage {
   public final StorageOptions storageOptions;
   public SharedPreferences preferences;

   public SecureStorage(StorageOptions storageOptions, SharedPreferences preferences) {
      this.storageOptions = storageOptions;
      this.preferences = preferences;
   }

   /** Copies every string entry of the encrypted preferences into the custom-cipher storage. */
   public void migrate(EncryptedPreferences from, SharedPreferences to, StorageOptions options) throws Exception {
      SharedPreferences.Editor editor = to.edit();
      for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
         if (entry.getValue() instanceof String) {
            editor.putString(entry.getKey(), (String) entry.getValue());
         }
      }
      if (!editor.commit()) {
         throw new IllegalStateException("Migration could not be saved");
      }
   }

   /** Removes the legacy data once it has been migrated. */
   public static void cleanUp(PreferencePair preferences) {
      preferences.legacy.edit().clear().apply();
   }
}
