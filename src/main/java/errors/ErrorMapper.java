package errors;

import authplugin.AuthError;

/** Turns an exception from the sign-in SDK into the error the channel reports. */
public final class ErrorMapper {
  private ErrorMapper() {}

  public static AuthError fromException(Exception exception) {
    if (exception == null) {
      return new AuthError("UNKNOWN", "An unknown error occurred", null);
    }
    if (exception instanceof AuthError) {
      return (AuthError) exception;
    }
    return new AuthError("UNKNOWN", exception.getMessage(), null);
  }
}
