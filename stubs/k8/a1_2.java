// Stand-in for a request type (obfuscated name).
package k8;

public class a1_2 {
  private final Object payload;

  public a1_2(Object payload) {
    this.payload = payload;
  }

  public Object E() {
    return payload;
  }
}
