// Stand-in for the two-argument function interface (obfuscated name).
package bc;

public interface p_2 {
  Object invoke(Object first, Object second);
}
