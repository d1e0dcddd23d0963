// Stand-in for the camera library's surface config (obfuscated name).
package app.dispatch;

public class f3_2 {
}
