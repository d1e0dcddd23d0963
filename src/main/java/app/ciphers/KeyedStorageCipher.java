package app.ciphers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;

import app.securestorage.StorageOptions;

/**
 * Storage cipher with an AES key made once and kept in the plug-in's preferences, wrapped by a KeyCipher:
 * mode 1 AES-GCM, mode 0 AES-CBC-PKCS7 (Java calls it PKCS5Padding).
 */
public final class KeyedStorageCipher implements StorageCipher {
   private final Key key;
   private final int mode;

   public KeyedStorageCipher(Context context, KeyCipher keyCipher, StorageOptions options, int mode) throws GeneralSecurityException {
      this.mode = mode;
      SharedPreferences prefs = context.getSharedPreferences("FlutterSecureStorageKeys", Context.MODE_PRIVATE);
      String wrapped = prefs.getString("StorageKey", null);
      if (wrapped != null) {
         key = keyCipher.unwrap(Base64.decode(wrapped, Base64.NO_WRAP), "AES");
         return;
      }
      KeyGenerator generator = KeyGenerator.getInstance("AES");
      generator.init(256);
      key = generator.generateKey();
      prefs.edit().putString("StorageKey", Base64.encodeToString(keyCipher.wrap(key), Base64.NO_WRAP)).commit();
   }

   @Override
   public byte[] encrypt(byte[] input) throws GeneralSecurityException {
      byte[] iv = new byte[mode == 1 ? 12 : 16];
      new SecureRandom().nextBytes(iv);
      byte[] out = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(input);
      return ByteBuffer.allocate(iv.length + out.length).put(iv).put(out).array();
   }

   /** Takes the IV off the front and decrypts the rest. */
   @Override
   public byte[] decrypt(byte[] input) throws GeneralSecurityException {
      int ivLength = mode == 1 ? 12 : 16;
      return cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(input, ivLength)).doFinal(input, ivLength, input.length - ivLength);
   }

   private Cipher cipher(int opmode, byte[] iv) throws GeneralSecurityException {
      Cipher cipher = Cipher.getInstance(mode == 1 ? "AES/GCM/NoPadding" : "AES/CBC/PKCS5Padding");
      cipher.init(opmode, key, mode == 1 ? new GCMParameterSpec(128, iv) : new IvParameterSpec(iv));
      return cipher;
   }
}
