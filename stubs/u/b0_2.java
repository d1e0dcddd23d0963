// Stand-in for the camera library's dynamic range (obfuscated name).
package u;

public class b0_2 {
}
