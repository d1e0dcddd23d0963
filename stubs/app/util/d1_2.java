// Stand-in for the image proxy (obfuscated name).
package app.util;

public interface d1_2 {
}
