// Stand-in for an audio track's configuration (obfuscated name).
package o2;

public final class h0_2 {
}
