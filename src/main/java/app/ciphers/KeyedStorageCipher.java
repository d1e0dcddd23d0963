package app.ciphers;

import android.content.Context;

import app.securestorage.StorageOptions;

/** Storage cipher with a key protected by a KeyCipher: mode 1 AES-GCM, mode 0 AES-CBC-PKCS7. */
public final class KeyedStorageCipher implements StorageCipher {
   public KeyedStorageCipher(Context context, KeyCipher keyCipher, StorageOptions options, int mode) {
   }
}
