// Stand-in for the Firebase core SDK's component registrar (obfuscated member name).
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    /** Makes a value safe for a user-agent entry: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
