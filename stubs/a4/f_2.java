// Stand-in for the player's component listener (obfuscated name): a holder and the kind of events it takes.
package a4;

public class f_2 {
  public final int a;
  /** The object that handles the events. */
  public final Object b;

  public f_2(Object holder, int kind) {
    this.b = holder;
    this.a = kind;
  }
}
