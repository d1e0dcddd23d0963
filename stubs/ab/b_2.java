// Stand-in for a player source type (obfuscated name).
package ab;

public class b_2 {
}
