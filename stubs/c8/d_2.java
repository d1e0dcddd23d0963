// Stand-in for the crypto library's key variant (obfuscated name).
package c8;

public class d_2 {
}
