// Stand-in for the camera library's surface size definition (obfuscated name).
package a0;

public class r_2 {
}
