// Stand-in for the sign-in backend's user record (obfuscated name).
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public class n1_2 {
    /** User id. */
    public String a;
    /** Email verified. */
    public boolean c;
    /** Phone number. */
    public String g;
    /** Last sign-in and creation timestamps. */
    public long h;
    public long i;
    /** Tenant id. */
    public String j;
    /** Anonymous. */
    public boolean k;
    /** Passkeys. */
    public List l;
    /** Email. */
    public String b;
    /** Display name. */
    public String d;
    /** Photo URL. */
    public String e;
    /** Provider infos. */
    public m1_2 f;
    /** Passkey / second-factor list. */
    public List m;
}
