/*
 * Bundles two ValueProviders, one for the heartbeat controller and one for app check, in final
 * fields set once; each provider is asked for its value on demand through get.
 */
package app.interop;

import app.inject.ValueProvider;

/** Optional components the sign-in requests consult: heartbeat controller and app check. */
public class InteropProviders {
   public final ValueProvider heartbeatProvider;
   public final ValueProvider appCheckProvider;

   public InteropProviders(ValueProvider heartbeatProvider, ValueProvider appCheckProvider) {
      this.heartbeatProvider = heartbeatProvider;
      this.appCheckProvider = appCheckProvider;
   }
}
