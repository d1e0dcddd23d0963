// Stand-in for the sign-in SDK's passkey constants holder (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public final class c1_2 {
    public static final e2 b = new e2();
}
