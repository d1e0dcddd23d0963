package app.securestorage;

import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.ciphers.StorageCipher;
import app.prefs.EncryptedPreferences;
import app.settings.PreferencePair;

/** The secure-storage plug-in's store: the preferences in use, their options and the storage cipher. */
public class SecureStorage {
   public final StorageOptions storageOptions;
   public SharedPreferences preferences;
   /** Made by the algorithm choice (TypedHolder.createCipherStorageFor). */
   public final StorageCipher storageCipher;

   public SecureStorage(StorageOptions storageOptions, SharedPreferences preferences, StorageCipher storageCipher) {
      this.storageOptions = storageOptions;
      this.preferences = preferences;
      this.storageCipher = storageCipher;
   }

   /** Copies every string entry of the encrypted preferences into the custom-cipher storage, encrypted, as Base64. */
   public void migrate(EncryptedPreferences from, SharedPreferences to, StorageOptions options) throws Exception {
      SharedPreferences.Editor editor = to.edit();
      for (Map.Entry<String, ?> entry : from.getAll().entrySet()) {
         if (entry.getValue() instanceof String) {
            byte[] encrypted = storageCipher.encrypt(((String) entry.getValue()).getBytes(StandardCharsets.UTF_8));
            editor.putString(entry.getKey(), Base64.encodeToString(encrypted, Base64.NO_WRAP));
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
