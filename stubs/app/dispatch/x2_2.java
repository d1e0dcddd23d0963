// Stand-in for the camera library's session config (obfuscated name).
package app.dispatch;

public class x2_2 {
}
