/*
 * Looks up the app registered under a name and returns the FirebaseAuth bound to it; a failure in
 * either call reaches the caller.
 */
package app.firebase;

import com.google.firebase.auth.FirebaseAuth;

import firebase.AppInstance;

public final class AuthInstances {
    private AuthInstances() {}

    /** The auth instance of the app registered under appName. */
    public static FirebaseAuth forAppName(String appName) {
        return FirebaseAuth.getInstance(AppInstance.getInstance(appName));
    }
}
