// Stand-in for the support library's int-keyed sparse array (obfuscated name).
package b1;

public class h_2 {
  /** Keys. */
  public int[] a = new int[0];
  /** Values at the same positions. */
  public Object[] b = new Object[0];
  /** Size. */
  public int c;
}
