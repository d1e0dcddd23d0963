// Stand-in for the event transport's clock (obfuscated name).
package c9;

public class f_2 {
  public final int a;

  public f_2(int kind) {
    this.a = kind;
  }
}
