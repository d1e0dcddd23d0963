package app.support;

import android.content.Context;

import javax.crypto.Cipher;

import app.ciphers.StorageCipher;
import app.securestorage.StorageOptions;

/** Storage cipher using a Cipher unlocked by biometric authentication. */
public final class BiometricStorageCipher implements StorageCipher {
   public BiometricStorageCipher(Context context, Cipher cipher, StorageOptions options) {
   }
}
