// Stand-in for the one-argument function interface (obfuscated name).
package bc;

public interface l_2 {
  Object invoke(Object value);
}
