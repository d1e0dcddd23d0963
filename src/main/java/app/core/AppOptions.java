/*
 * Holds the application id and the sender id; a null sender id makes senderIdFor parse the
 * application id instead.
 */
package app.core;

/** The app's backend identifiers. */
public final class AppOptions {
   public final String applicationId;
   public final String gcmSenderId;

   public AppOptions(String applicationId, String gcmSenderId) {
      this.applicationId = applicationId;
      this.gcmSenderId = gcmSenderId;
   }
}
