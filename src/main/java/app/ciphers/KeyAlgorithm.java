package app.ciphers;

import android.content.Context;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import app.securestorage.StorageOptions;

/** Key-protection algorithms; the names are stored in preferences. */
public enum KeyAlgorithm {
   RSA_ECB_PKCS1Padding(RsaKeyCipher::new, 1),
   AES_GCM_NoPadding(BiometricKeyCipher::new, 23);

   /** Makes the key cipher of an algorithm. */
   public interface Factory {
      KeyCipher create(Context context, StorageOptions options) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException;
   }

   public final Factory factory;
   public final int minSdk;

   KeyAlgorithm(Factory factory, int minSdk) {
      this.factory = factory;
      this.minSdk = minSdk;
   }
}
