// Stand-in for a player default object (obfuscated name).
package ab;

public class a_2 {
}
