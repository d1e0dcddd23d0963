// Stand-in for a renderer output (obfuscated name): c its lock, f its current sink.
package f3;

public final class r_2 {
  public final Object c = new Object();
  public Object f;
}
