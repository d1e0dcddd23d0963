/*
 * Bundles the Android context, the backend options and a component map keyed by class; callers
 * check the deleted flag before use.
 */
package app.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The core SDK's app: context, options and registered components. */
public class AppInstance {
   public final Context context;
   public final AppOptions options;
   public final Map<Class<?>, Object> components = new HashMap<>();
   public boolean deleted;

   public AppInstance(Context context, AppOptions options) {
      this.context = context;
      this.options = options;
   }

   public void checkNotDeleted() {
      // While deleted is true, every call throws.
      if (deleted) {
         throw new IllegalStateException("FirebaseApp was deleted");
      }
   }

   public Object getComponent(Class<?> type) {
      // Returns null when nothing was registered under exactly this class; a subtype's entry does
      // not match.
      return components.get(type);
   }
}
