// Stand-in for a Java function interface (obfuscated name).
package j;

public interface a_2 {
  Object apply_2(Object value);
}
