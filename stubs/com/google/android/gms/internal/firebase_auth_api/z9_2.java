// Stand-in for the sign-in SDK's locale utilities (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.Provider;
import java.security.Security;
import java.util.Locale;

public final class z9_2 {
    /** The Conscrypt provider, or null when it is not installed. */
    public static Provider A() {
        return Security.getProvider("Conscrypt");
    }

    /** The Accept-Language value for the current locale, e.g. "en-US". */
    public static String r() {
        return Locale.getDefault().toLanguageTag();
    }
}
