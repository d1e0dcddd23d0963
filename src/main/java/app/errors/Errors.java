/*
 * Holds unsupported, which throws UnsupportedOperationException without a message.
 */
package app.errors;

public final class Errors {
   private Errors() {
   }

   /** Always throws. */
   public static void unsupported() {
      throw new UnsupportedOperationException();
   }
}
