// Stand-in for the player's discarding track output (obfuscated name).
package k3;

public class n_2 implements i0_2 {
}
