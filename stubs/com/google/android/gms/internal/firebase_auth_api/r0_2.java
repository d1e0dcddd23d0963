// Stand-in for the sign-in SDK's package identity (obfuscated name): package name and signing-cert hash.
package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class r0_2 {
    public final String b;
    /** SHA-1 of the first signing certificate in upper-case hex, or null when unknown. */
    public final String c;

    public r0_2(Context context) {
        this.b = context.getPackageName();
        String hash = null;
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(b, PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null && signatures.length > 0) {
                StringBuilder hex = new StringBuilder();
                for (byte value : MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray())) {
                    hex.append(String.format("%02X", value));
                }
                hash = hex.toString();
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            hash = null;
        }
        this.c = hash;
    }
}
