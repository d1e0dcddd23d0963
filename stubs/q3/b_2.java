// Stand-in for another media extractor (obfuscated name).
package q3;

public final class b_2 implements k3.o_2 {
}
