// Stand-in for the device keystore (the "AndroidKeyStore" provider): keys made through it are kept in memory.
package keystore;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

public final class AndroidKeyStoreProvider extends Provider {
   /** Alias to a KeyPair or a SecretKey. */
   static final Map<String, Object> KEYS = new ConcurrentHashMap<>();

   public AndroidKeyStoreProvider() {
      super("AndroidKeyStore", "1", "in-memory device keystore");
      put("KeyStore.AndroidKeyStore", Store.class.getName());
      put("KeyPairGenerator.RSA", RsaGenerator.class.getName());
      put("KeyGenerator.AES", AesGenerator.class.getName());
   }

   public static final class RsaGenerator extends KeyPairGeneratorSpi {
      private KeyGenParameterSpec spec;

      @Override
      public void initialize(int keysize, SecureRandom random) {
         throw new UnsupportedOperationException("The keystore needs a KeyGenParameterSpec");
      }

      @Override
      public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
         spec = (KeyGenParameterSpec) params;
      }

      @Override
      public KeyPair generateKeyPair() {
         try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            // Only the key size and alias are read from the spec here; the device keystore also
            // enforces the purposes, digests and paddings the spec names.
            generator.initialize(spec.getKeySize());
            KeyPair pair = generator.generateKeyPair();
            KEYS.put(spec.getKeystoreAlias(), pair);
            return pair;
         } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   public static final class AesGenerator extends KeyGeneratorSpi {
      private KeyGenParameterSpec spec;

      @Override
      protected void engineInit(SecureRandom random) {
         throw new UnsupportedOperationException("The keystore needs a KeyGenParameterSpec");
      }

      @Override
      protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
         spec = (KeyGenParameterSpec) params;
      }

      @Override
      protected void engineInit(int keysize, SecureRandom random) {
         engineInit(random);
      }

      @Override
      protected SecretKey engineGenerateKey() {
         try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(spec.getKeySize());
            SecretKey key = generator.generateKey();
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
         } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
         }
      }
   }

   /** Carries the public key of a key pair, as the keystore's self-signed certificate does. */
   static final class PublicKeyCertificate extends Certificate {
      private final PublicKey key;

      PublicKeyCertificate(PublicKey key) {
         super("X.509");
         this.key = key;
      }

      @Override
      public PublicKey getPublicKey() {
         return key;
      }

      @Override
      public byte[] getEncoded() {
         return key.getEncoded();
      }

      @Override
      public void verify(PublicKey key) {
         // The device keystore gives a self-signed X.509 certificate that can be verified; this
         // one throws.
         throw new UnsupportedOperationException();
      }

      @Override
      public void verify(PublicKey key, String sigProvider) {
         throw new UnsupportedOperationException();
      }

      @Override
      public String toString() {
         return "Certificate of " + key;
      }
   }

   public static final class Store extends KeyStoreSpi {
      @Override
      public Key engineGetKey(String alias, char[] password) {
         Object entry = KEYS.get(alias);
         return entry instanceof KeyPair ? ((KeyPair) entry).getPrivate() : (Key) entry;
      }

      @Override
      public Certificate[] engineGetCertificateChain(String alias) {
         Certificate certificate = engineGetCertificate(alias);
         return certificate == null ? null : new Certificate[] {certificate};
      }

      @Override
      public Certificate engineGetCertificate(String alias) {
         Object entry = KEYS.get(alias);
         return entry instanceof KeyPair ? new PublicKeyCertificate(((KeyPair) entry).getPublic()) : null;
      }

      @Override
      public Date engineGetCreationDate(String alias) {
         // Always null in this stub; the device keystore gives the date the key was made.
         return null;
      }

      @Override
      public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
         // The device keystore accepts imported keys through setEntry with a KeyProtection; this
         // stub refuses every import.
         throw new UnsupportedOperationException("Keys are made by the keystore's generators");
      }

      @Override
      public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
         throw new UnsupportedOperationException("Keys are made by the keystore's generators");
      }

      @Override
      public void engineSetCertificateEntry(String alias, Certificate cert) {
         throw new UnsupportedOperationException("Keys are made by the keystore's generators");
      }

      @Override
      public void engineDeleteEntry(String alias) {
         KEYS.remove(alias);
      }

      @Override
      public Enumeration<String> engineAliases() {
         return Collections.enumeration(KEYS.keySet());
      }

      @Override
      public boolean engineContainsAlias(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public int engineSize() {
         return KEYS.size();
      }

      @Override
      public boolean engineIsKeyEntry(String alias) {
         return KEYS.containsKey(alias);
      }

      @Override
      public boolean engineIsCertificateEntry(String alias) {
         return false;
      }

      @Override
      public String engineGetCertificateAlias(Certificate cert) {
         return null;
      }

      @Override
      public void engineStore(OutputStream stream, char[] password) {
         throw new UnsupportedOperationException("The device keystore is not exported");
      }

      @Override
      public void engineLoad(InputStream stream, char[] password) {
      }
   }
}
