// Stand-in for the sign-in SDK's backend request handler (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.security.Provider;
import java.util.function.BiConsumer;

import app.dispatch.TypedHolder;
import app.model.ProfileUpdate;

public class d9_2 {
    /** The backend's account-update endpoint: takes the request and the listener for its response. */
    public BiConsumer<ProfileUpdate, q0_2> accountUpdates;
    /** In its role as X25519 engine: the JCE provider it runs on. */
    private final Provider provider;

    public d9_2() {
        this(null, 0);
    }

    public d9_2(Provider provider, int kind) {
        this.provider = provider;
    }

    /** Checks that the provider's XDH engine works by making an X25519 key pair. */
    public void s() throws GeneralSecurityException {
        KeyPairGenerator.getInstance("XDH", provider).generateKeyPair();
    }

    /**
     * Stand-in backend: accepts the exchanged tokens for the user store and reports them to the
     * callback with the account the backend holds for them (none known here: an empty record).
     */
    public void C(q1 tokens, String email, String password, boolean isNewUser, Object additionalInfo, a0_2 callback, q0_2 listener) {
        callback.n(tokens, new n1_2());
    }

    /** Sends the account update for the user; the response is applied by a kind-2 TypedHolder. */
    public static void x(ProfileUpdate update, a0_2 callbacks, q0_2 listener, n1_2 user, q1 tokens, d9_2 handler) {
        handler.accountUpdates.accept(update, new TypedHolder(update, callbacks, listener, user, tokens, handler));
    }
}
