// Stand-in for the sign-in SDK's backend response base type (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public interface j0_2 {
}
