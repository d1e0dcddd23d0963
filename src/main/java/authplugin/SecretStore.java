/*
 * Process-wide static map of GeneratedSecret by id; entries stay until some caller removes them.
 */
package authplugin;

import authimpl.GeneratedSecret;

import java.util.HashMap;
import java.util.Map;

/** TOTP secrets handed to Dart, kept by id until enrollment. */
public final class SecretStore {
  public static final Map<String, GeneratedSecret> entries = new HashMap<>();

  private SecretStore() {}
}
