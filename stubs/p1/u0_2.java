// Stand-in for the preferences data store's state (obfuscated name); a is its version.
package p1;

public class u0_2 {
  public final int a;

  public u0_2(int a) {
    this.a = a;
  }
}
