// Stand-in for the crypto library's output prefix type (obfuscated name); e is RAW.
package com.google.android.gms.internal.firebase_auth_api;

public final class j5_2 {
    public static final j5_2 e = new j5_2();
}
