// Stand-in for the extractors factory (obfuscated name).
package k3;

public interface r_2 {
  o_2[] d();
}
