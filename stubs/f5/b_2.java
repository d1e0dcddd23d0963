// Stand-in for a state source type (obfuscated name).
package f5;

public class b_2 {
}
