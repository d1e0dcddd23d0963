// Stand-in for the sign-in SDK's list wrapper (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.ArrayList;
import java.util.List;

public class m1_2 {
    public List a = new ArrayList();
}
