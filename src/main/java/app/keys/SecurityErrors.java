/*
 * Helper that throws a checked GeneralSecurityException with the message, so a caller can fail
 * with a single call.
 */
package app.keys;

import java.security.GeneralSecurityException;

public final class SecurityErrors {
   private SecurityErrors() {
   }

   /** Always throws. */
   public static void raise(String message) throws GeneralSecurityException {
      throw new GeneralSecurityException(message);
   }
}
