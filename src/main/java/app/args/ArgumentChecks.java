/*
 * Argument guards that return their input, so a call can wrap an expression inline.
 */
package app.args;

public final class ArgumentChecks {
   private ArgumentChecks() {
   }

   /**
    * Rejects both null and the empty string with the same IllegalArgumentException; a string of
    * spaces passes.
    */
   public static String checkNotEmpty(String value) {
      if (value == null || value.isEmpty()) {
         throw new IllegalArgumentException("Given String is empty or null");
      }
      return value;
   }

   public static Object checkNotNull(Object value) {
      if (value == null) {
         throw new NullPointerException("null reference");
      }
      return value;
   }
}
