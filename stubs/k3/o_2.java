// Stand-in for the extractor interface (obfuscated name).
package k3;

public interface o_2 {
}
