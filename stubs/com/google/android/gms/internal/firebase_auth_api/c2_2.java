// Stand-in for the sign-in SDK's start-MFA-enrollment request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public abstract class c2_2 {
}
