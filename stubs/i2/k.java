// Stand-in for the listener-set event callback (obfuscated name).
package i2;

public interface k {
  void invoke(Object listener);
}
