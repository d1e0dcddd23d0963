// Stand-in for the sign-in SDK's AES-CMAC primitive over a JCE provider (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.Arrays;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class pb_2 {
    private final SecretKeySpec key;
    private final Provider provider;

    public pb_2(byte[] key, Provider provider, int kind) {
        this.key = new SecretKeySpec(key, "AES");
        this.provider = provider;
    }

    /** The first length bytes of the AES-CMAC tag of data. */
    public byte[] a(byte[] data, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("AESCMAC", provider);
        mac.init(key);
        return Arrays.copyOf(mac.doFinal(data), length);
    }
}
