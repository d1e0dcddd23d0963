/*
 * Process-wide registry of named apps: static synchronized methods guard the shared HashMap.
 * initializeApp creates an app on first use, getInstance only looks one up, and delete drops an
 * instance from the map.
 */
package firebase;

import java.util.HashMap;
import java.util.Map;

/** A named app; the sign-in code looks instances up by name. */
public class AppInstance extends n8.g_2 {
  private static final Map<String, AppInstance> APPS = new HashMap<>();

  private AppInstance(String name) {
    super(name);
  }

  /** Returns the app registered under name, registering it on first use. */
  public static synchronized AppInstance initializeApp(String name) {
    // A repeated initializeApp with the same name returns the first instance, not a new one.
    AppInstance app = APPS.get(name);
    if (app == null) {
      app = new AppInstance(name);
      APPS.put(name, app);
    }
    return app;
  }

  public static synchronized AppInstance getInstance(String name) {
    AppInstance app = APPS.get(name);
    if (app == null) {
      // Only names registered through initializeApp and still present are found.
      throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
    }
    return app;
  }

  /** Removes this app from the registry and marks it deleted. */
  public void delete() {
    synchronized (AppInstance.class) {
      // The two-argument remove drops the entry only while key b still maps to this object, so
      // another instance registered under that key stays.
      APPS.remove(b, this);
    }
    // deleted is set whether or not the removal found an entry.
    deleted = true;
  }
}
