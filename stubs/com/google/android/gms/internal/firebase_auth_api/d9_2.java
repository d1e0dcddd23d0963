// Stand-in for the sign-in SDK's backend request handler (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.function.BiConsumer;

import javax.crypto.KeyAgreement;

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

    /** Checks that the provider's XDH KeyFactory and KeyAgreement work: agrees a zero key with the base point. */
    public void s() throws GeneralSecurityException {
        KeyFactory keys = KeyFactory.getInstance("XDH", provider);
        KeyAgreement agreement = KeyAgreement.getInstance("XDH", provider);
        // PKCS#8 and X.509 headers of X25519 keys; the key bytes follow: zeros, and u = 9.
        byte[] privateKey = {0x30, 0x2e, 0x02, 0x01, 0x00, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x04, 0x22, 0x04, 0x20};
        byte[] basePoint = {0x30, 0x2a, 0x30, 0x05, 0x06, 0x03, 0x2b, 0x65, 0x6e, 0x03, 0x21, 0x00, 0x09};
        agreement.init(keys.generatePrivate(new PKCS8EncodedKeySpec(Arrays.copyOf(privateKey, 48))));
        agreement.doPhase(keys.generatePublic(new X509EncodedKeySpec(Arrays.copyOf(basePoint, 44))), true);
        agreement.generateSecret();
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
