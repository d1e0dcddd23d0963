// Stand-in for a Play services API option type (obfuscated name).
package com.google.android.gms.common.api;

public class c_2 {
}
