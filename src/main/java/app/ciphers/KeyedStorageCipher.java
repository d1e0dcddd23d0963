package app.ciphers;

import android.content.Context;

import app.securestorage.StorageOptions;

/** Storage cipher with a key protected by a KeyCipher: mode 1 AES-GCM, mode 0 AES-CBC-PKCS7. */
public final class KeyedStorageCipher implements StorageCipher {
   public final KeyCipher keyCipher;
   public final String transformation;

   public KeyedStorageCipher(Context context, KeyCipher keyCipher, StorageOptions options, int mode) {
      this.keyCipher = keyCipher;
      this.transformation = mode == 1 ? "AES/GCM/NoPadding" : "AES/CBC/PKCS7Padding";
   }
}
