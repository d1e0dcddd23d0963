// Stand-in for the player's sample queue (obfuscated name); a track output.
package app.dispatch2;

public class g1_2 implements k3.i0_2 {
}
