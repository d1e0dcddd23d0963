// Stand-in for a marker interface of the player's callbacks (obfuscated name).
package q7;

public interface d_2 {
}
