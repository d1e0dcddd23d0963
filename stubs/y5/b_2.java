// Stand-in for the dependency-injection factory interface (obfuscated name).
package y5;

public interface b_2 {
  Object get();
}
