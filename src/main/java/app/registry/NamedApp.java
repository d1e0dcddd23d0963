package app.registry;

import java.util.HashMap;
import java.util.Map;

/** The registry of apps by name; an app stays registered until it is deleted. */
public final class NamedApp {
  private static final Map<String, NamedApp> APPS = new HashMap<>();

  public final String name;

  public NamedApp(String name) {
    this.name = name;
    synchronized (APPS) {
      APPS.put(name, this);
    }
  }

  /** Returns the app registered under name; throws IllegalStateException when there is none. */
  public static NamedApp get(String name) {
    synchronized (APPS) {
      NamedApp app = APPS.get(name);
      if (app == null) {
        throw new IllegalStateException("App " + name + " doesn't exist.");
      }
      return app;
    }
  }

  public void delete() {
    synchronized (APPS) {
      APPS.remove(name);
    }
  }
}
