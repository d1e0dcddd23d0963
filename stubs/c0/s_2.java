// Stand-in for a camera library target type (obfuscated name).
package c0;

public class s_2 {
}
