package app.checks;

public final class Failures {
   private Failures() {
   }

   /** Always throws, with the message prefix + name. */
   public static void fail(String name, String prefix) {
      throw new IllegalArgumentException(prefix + name);
   }
}
