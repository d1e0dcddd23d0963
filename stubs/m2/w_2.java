// Stand-in for the "skip silence enabled changed" event (obfuscated name).
package m2;

public final class w_2 {
  public final boolean a;

  public w_2(boolean a) {
    this.a = a;
  }
}
