package app.ciphers;

import android.content.Context;

import app.securestorage.StorageOptions;

/** Key cipher wrapping the storage key with RSA/ECB/PKCS1Padding. */
public final class RsaKeyCipher implements KeyCipher {
   public RsaKeyCipher(Context context, StorageOptions options) {
   }
}
