/*
 * Holds the option key under which a use case's name is stored.
 */
package app.config;

public final class TargetOptionKeys {
   /** Value: the use case's name. */
   public static final Object TARGET_NAME = "target.name";

   private TargetOptionKeys() {
   }
}
