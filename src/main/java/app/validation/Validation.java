/*
 * Fails argument checks with IllegalArgumentException.
 */
package app.validation;

public final class Validation {
   private Validation() {
   }

   /** Always throws. */
   public static void fail(String message) {
      throw new IllegalArgumentException(message);
   }
}
