/*
 * Holds the option key under which a use case's capture option unpacker is stored.
 */
package app.dispatch;

public final class UseCaseOptionKeys {
   /** Value: an app.shared.OptionUnpacker. */
   public static final Object CAPTURE_OPTION_UNPACKER = "useCase.captureConfigUnpacker";

   private UseCaseOptionKeys() {
   }
}
