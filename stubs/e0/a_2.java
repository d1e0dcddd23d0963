// Stand-in for the async future transform (obfuscated name).
package e0;

public interface a_2 {
  v7.d_2 apply(Object input);
}
