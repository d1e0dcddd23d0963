// Stand-in for the key-event responder's callback (obfuscated name): f gets whether the key was handled.
package d3;

public interface d_2 {
  void f(boolean handled);
}
