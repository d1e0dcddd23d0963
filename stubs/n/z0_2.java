// Stand-in for the camera library's camera state listener (obfuscated name).
package n;

public class z0_2 {
}
