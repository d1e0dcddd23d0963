// Stand-in for the player's track output interface (obfuscated name).
package k3;

public interface i0_2 {
}
