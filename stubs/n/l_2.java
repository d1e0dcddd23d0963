// Stand-in for the camera2 capture-callback wrapper (obfuscated name); b is the wrapped callback.
package n;

public class l_2 {
  public final Object b;

  public l_2(Object b) {
    this.b = b;
  }
}
