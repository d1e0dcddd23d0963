package authplugin;

import java.util.HashMap;

/** The sign-in plug-in's shared state: auth instances registered by app name. */
public final class AuthBridge {
  public static final HashMap<String, Object> registry = new HashMap<>();

  private AuthBridge() {}
}
