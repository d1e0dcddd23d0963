// Stand-in for the sign-in SDK's start-phone-MFA-enrollment request (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

public class g2_2 extends c2_2 {
}
