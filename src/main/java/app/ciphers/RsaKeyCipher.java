package app.ciphers;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;

import app.securestorage.StorageOptions;

/** Key cipher wrapping the storage key with RSA/ECB/PKCS1Padding, under a key pair made once in the device keystore. */
public final class RsaKeyCipher implements KeyCipher {
   private static final String ALIAS = "FlutterSecureStorageRsaKey";
   private final KeyStore keyStore;

   public RsaKeyCipher(Context context, StorageOptions options) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException {
      keyStore = KeyStore.getInstance("AndroidKeyStore");
      keyStore.load(null);
      if (!keyStore.containsAlias(ALIAS)) {
         KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
         generator.initialize(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT).setKeySize(2048)
               .setBlockModes(KeyProperties.BLOCK_MODE_ECB).setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1).build());
         generator.generateKeyPair();
      }
   }

   @Override
   public byte[] wrap(Key key) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.WRAP_MODE, keyStore.getCertificate(ALIAS).getPublicKey());
      return cipher.wrap(key);
   }

   @Override
   public Key unwrap(byte[] wrapped, String algorithm) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.UNWRAP_MODE, keyStore.getKey(ALIAS, null));
      return cipher.unwrap(wrapped, algorithm, Cipher.SECRET_KEY);
   }
}
