// Stand-in for the sign-in SDK's error table (obfuscated name): status codes to error codes and messages.
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Pair;
import com.google.android.gms.common.api.Status;
import java.util.HashMap;
import java.util.Map;

public final class c0_2 {
  /** Status code to (error code, message). */
  public static final Map<Integer, Pair<String, String>> a = new HashMap<>();

  static {
    a.put(17007, Pair.create("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account."));
    a.put(17009, Pair.create("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password."));
    a.put(17012, Pair.create("ERROR_ACCOUNT_EXISTS_WITH_DIFFERENT_CREDENTIAL",
        "An account already exists with the same email address but different sign-in credentials. Sign in using a provider associated with this email address."));
    a.put(17015, Pair.create("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."));
    a.put(17025, Pair.create("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account."));
    a.put(17078, Pair.create("ERROR_MULTI_FACTOR_AUTH_REQUIRED",
        "Please complete a second factor challenge to finish signing into this account."));
  }

  /** The error code for a status code; unknown codes are internal errors. */
  public static String a(int statusCode) {
    Pair<String, String> entry = a.get(statusCode);
    return entry != null ? entry.first : "ERROR_INTERNAL_ERROR";
  }

  /** The message, with the status's own message appended when it has one. */
  public static String b(String message, Status status) {
    if (status.b == null || status.b.isEmpty()) {
      return message;
    }
    return message + " [ " + status.b + " ]";
  }

  public static n8.h_2 c(Status status) {
    Pair<String, String> entry = a.get(status.a);
    String message = entry != null ? entry.second : "An internal error has occurred.";
    return new r8.k_2(a(status.a), b(message, status));
  }
}
