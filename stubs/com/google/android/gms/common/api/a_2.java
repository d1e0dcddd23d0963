// Stand-in for the Play services API options type (obfuscated name).
package com.google.android.gms.common.api;

public class a_2 {
}
