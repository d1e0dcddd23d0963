/*
 * Reads the installed Play services version through the package manager and derives the messaging
 * sender id from the app's options.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;

import app.core.AppInstance;

/** Play services facts the messaging code needs. */
public class GmsVersionInfo {
   private final Context context;

   public GmsVersionInfo(Context context) {
      this.context = context;
   }

   /** The installed Play services version code, or -1 when it is not installed. */
   public int getGmsVersionCode() {
      // A missing package throws NameNotFoundException, which becomes -1 and is not passed on.
      try {
         return context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         return -1;
      }
   }

   /** The configured sender id, else the project number in an app id such as "1:1234:android:ab". */
   public static String senderIdFor(AppInstance app) {
      if (app.options.gcmSenderId != null) {
         return app.options.gcmSenderId;
      }
      String applicationId = app.options.applicationId;
      // An id not in the "1:" form is returned whole as the sender id.
      if (!applicationId.startsWith("1:")) {
         return applicationId;
      }
      // split drops trailing empty parts, so "1:" gives one part and null, and "1::x" gives an
      // empty second part and also null.
      String[] parts = applicationId.split(":");
      return parts.length < 2 || parts[1].isEmpty() ? null : parts[1];
   }
}
