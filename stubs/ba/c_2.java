// Stand-in for a Kotlin function type (obfuscated name).
package ba;

public interface c_2 {
  Object invoke(Object value);
}
