// Stand-in for the sign-in SDK's start-TOTP-MFA-enrollment request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class i2_2 extends c2_2 {
}
