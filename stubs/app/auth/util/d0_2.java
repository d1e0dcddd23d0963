// Stand-in for a marker interface of the holder (obfuscated name).
package app.auth.util;

public interface d0_2 {
}
