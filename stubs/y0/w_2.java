// Stand-in for a function of a long (obfuscated name).
package y0;

public abstract class w_2 {
  public abstract Object o(long value);
}
