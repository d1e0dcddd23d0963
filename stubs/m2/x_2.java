// Stand-in for the player holder (obfuscated name); a is the player.
package m2;

public class x_2 {
  public d0_2 a;
}
