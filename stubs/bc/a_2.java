// Stand-in for the Kotlin function type with no arguments (obfuscated name).
package bc;

public interface a_2 {
  Object invoke();
}
