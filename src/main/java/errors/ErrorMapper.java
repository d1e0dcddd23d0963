/*
 * Maps any exception to an AuthError, checking in a fixed order: null, an existing AuthError, the
 * r8.k_2 family, then everything else as UNKNOWN.
 */
package errors;

import authplugin.AuthError;
import authplugin.MultiFactorStore;

import java.util.UUID;

/** Turns an exception from the sign-in SDK into the error the channel reports. */
public final class ErrorMapper {
  private ErrorMapper() {}

  /**
   * An SDK exception keeps its own code without the "ERROR_" prefix. A second-factor failure's
   * resolver is stored in MultiFactorStore.resolvers under a new id, which the details carry.
   */
  public static AuthError fromException(Exception exception) {
    if (exception == null) {
      return new AuthError("UNKNOWN", "An unknown error occurred", null);
    }
    if (exception instanceof AuthError) {
      // Returned as the same object, so its code and details are kept.
      return (AuthError) exception;
    }
    if (exception instanceof r8.k_2) {
      String resolverId = null;
      // Tested only inside the r8.k_2 branch, so an r8.l_2 is recognised only when it is also an
      // r8.k_2.
      if (exception instanceof r8.l_2) {
        resolverId = UUID.randomUUID().toString();
        MultiFactorStore.resolvers.put(resolverId, ((r8.l_2) exception).b);
      }
      // Example: code ERROR_INVALID_EMAIL becomes INVALID_EMAIL; a code without that leading
      // prefix is kept as it is.
      return new AuthError(((r8.k_2) exception).a.replaceFirst("^ERROR_", ""), exception.getMessage(), resolverId);
    }
    // getMessage may be null here, unlike the fixed text used for a null exception.
    return new AuthError("UNKNOWN", exception.getMessage(), null);
  }
}
