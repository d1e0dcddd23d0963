package app.securestorage;

/** Outcome of moving the stored data to the custom-cipher storage. */
public interface MigrationListener {
   void onSuccess(Object result);

   void onMigrationFailed(Exception error);
}
