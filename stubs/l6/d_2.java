// Stand-in for the loader library's loader (obfuscated name).
package l6;

public class d_2 {
  /** Listener. */
  public Object a;
  /** Started. */
  public boolean b;
  /** Abandoned. */
  public boolean c;
  /** Reset. */
  public boolean d;
  /** Content changed. */
  public boolean e;
  /** Running task. */
  public Object g;
  /** Cancelling task. */
  public Object h;
}
