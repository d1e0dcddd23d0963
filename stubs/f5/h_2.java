// Stand-in for a marker interface (obfuscated name).
package f5;

public interface h_2 {
}
