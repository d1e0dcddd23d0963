// Stand-in for the crypto library's key material / parameter type (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class a5_2 {
    /** Name, e.g. the HMAC algorithm "HmacSha256". */
    public final String b;

    public a5_2(int kind, String name, boolean flag) {
        this.b = name;
    }
}
