// Stand-in for a player target that takes a listener (obfuscated name).
package r;

public class c_2 {
  public a4.f_2 b;
}
