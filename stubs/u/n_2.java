// Stand-in for the camera control's "operation canceled" exception (obfuscated name).
package u;

public class n_2 extends Exception {
  public n_2(String message) {
    super(message);
  }
}
