// Stand-in for the video capture use case (obfuscated name).
package r0;

public final class o0_2 {
}
