// Stand-in for the Play services API options holder (obfuscated name); i is "no options".
package com.google.android.gms.common.api;

public final class b_2 {
    public static final a_2 i = new a_2();
}
