package app.ciphers;

/** Value-encryption algorithms; the names are stored in preferences. */
public enum StorageAlgorithm {
   AES_CBC_PKCS7Padding(KeyedStorageCipher.class, 1),
   AES_GCM_NoPadding(KeyedStorageCipher.class, 23);

   /** The implementation class, or null when there is none. */
   public final Class<? extends StorageCipher> factory;
   public final int minSdk;

   StorageAlgorithm(Class<? extends StorageCipher> factory, int minSdk) {
      this.factory = factory;
      this.minSdk = minSdk;
   }
}
