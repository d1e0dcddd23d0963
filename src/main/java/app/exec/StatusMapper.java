/*
 * Splits a backend error message at its first colon into a trimmed code and detail, maps the known
 * codes to fixed status numbers, and maps every other code, and a null message, to 17499.
 */
package app.exec;

import com.google.android.gms.common.api.Status;

/** Maps a sign-in backend error message such as "USER_NOT_FOUND : detail" to a Status. */
public final class StatusMapper {
   private StatusMapper() {
   }

   public static Status fromMessage(String message) {
      if (message == null) {
         return new Status(17499, "An internal error has occurred.", null, null);
      }
      int separator = message.indexOf(':');
      String code = (separator < 0 ? message : message.substring(0, separator)).trim();
      String detail = separator < 0 ? null : message.substring(separator + 1).trim();
      int statusCode;
      switch (code) {
         case "USER_NOT_FOUND":
            statusCode = 17011;
            break;
         case "INVALID_ID_TOKEN":
            statusCode = 17017;
            break;
         default:
            statusCode = 17499;
      }
      // Examples: "USER_NOT_FOUND : no user" gives 17011 with message "no user"; "OOPS" gives
      // 17499 with message "OOPS"; "X:" has a non-null empty detail, so the message is empty, not
      // the code.
      return new Status(statusCode, detail != null ? detail : code, null, null);
   }
}
