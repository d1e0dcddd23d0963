// Stand-in for the JSON library's object constructor (obfuscated name).
package r9;

public interface n_2 {
  Object f();
}
