// Stand-in for one media extractor (obfuscated name).
package p3;

public final class c_2 implements k3.o_2 {
}
