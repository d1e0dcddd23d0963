/*
 * Locates an installed Conscrypt security provider by name.
 */
package app.auth.util;

import java.security.Provider;
import java.security.Security;

public final class SecurityProviders {
    private SecurityProviders() {}

    /** The installed Conscrypt provider under any of its names, or null. */
    public static Provider conscrypt() {
        // Names are tried in this order, and the first registered one is returned even if later
        // ones are also installed.
        for (String name : new String[] {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"}) {
            Provider provider = Security.getProvider(name);
            if (provider != null) {
                return provider;
            }
        }
        return null;
    }
}
