// Stand-in for the data store state that holds data (obfuscated name).
package p1;

public class c_2 extends u0_2 {
  public c_2(int a) {
    super(a);
  }
}
