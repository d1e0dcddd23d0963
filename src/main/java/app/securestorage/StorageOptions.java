/*
 * Holds one flag of the secure storage: whether anything may be written back to the preferences.
 */
package app.securestorage;

/** Options of the secure storage. */
public final class StorageOptions {
   /** When set, nothing is written back to the preferences. */
   public final boolean readOnly;

   public StorageOptions(boolean readOnly) {
      this.readOnly = readOnly;
   }
}
