// Stand-in for the sign-in SDK's component registrar; its synthetic factory lambda builds the auth instance.
package com.google.firebase.auth;

import app.components.QualifiedKey;
import app.shared.SharedState;

public final class FirebaseAuthRegistrar {
    /** The container's source is the app; the five executor keys are not needed by this stand-in. */
    public static Object _lambda$getComponents$0(QualifiedKey background, QualifiedKey lightweight, QualifiedKey blocking,
            QualifiedKey ui, QualifiedKey scheduled, SharedState container) {
        return FirebaseAuth.getInstance((n8.g_2) container.source);
    }
}
