// Stand-in for the dependency-injection provider interface (obfuscated name).
package ob;

public interface a_2 {
  Object get();
}
