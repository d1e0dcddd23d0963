// Stand-in for the player (obfuscated name): Z is skip-silence enabled, n_3 its listeners.
package m2;

public class d0_2 {
  public boolean Z;
  public final ListenerSet n_3 = new ListenerSet();
}
