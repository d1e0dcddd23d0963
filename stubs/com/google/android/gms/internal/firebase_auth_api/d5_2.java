// Stand-in for the crypto library's key base type (obfuscated name); it also reads token expiry.
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Base64;
import app.auth.util.TaggedHolder;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

public abstract class d5_2 {
  /** Seconds an id token is valid for: exp minus iat of its payload. */
  public static Long i(String idToken) {
    String[] parts = idToken.split("\\.", -1);
    if (parts.length < 2) {
      throw new IllegalArgumentException("Invalid idToken " + idToken);
    }
    String payload = new String(
        Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), StandardCharsets.UTF_8);
    try {
      TaggedHolder token = TaggedHolder.parseJwtToken(payload);
      return (Long) token.secondary - (Long) token.primary;
    } catch (UnsupportedEncodingException e) {
      throw new IllegalArgumentException("Unable to decode token", e);
    }
  }
}
