package app.ciphers;

import android.content.Context;

import app.securestorage.StorageOptions;

/** Key-protection algorithms; the names are stored in preferences. */
public enum KeyAlgorithm {
   RSA_ECB_PKCS1Padding(RsaKeyCipher::new, 1),
   AES_GCM_NoPadding(BiometricKeyCipher::new, 23);

   /** Makes the key cipher of an algorithm. */
   public interface Factory {
      KeyCipher create(Context context, StorageOptions options);
   }

   public final Factory factory;
   public final int minSdk;

   KeyAlgorithm(Factory factory, int minSdk) {
      this.factory = factory;
      this.minSdk = minSdk;
   }
}
