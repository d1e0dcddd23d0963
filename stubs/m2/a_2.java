// Stand-in for the base renderer (obfuscated name): a its lock, L its output (f3.r_2) or null.
package m2;

public class a_2 {
  public final Object a = new Object();
  public f3.r_2 L;
}
