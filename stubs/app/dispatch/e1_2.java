// Stand-in for the camera library's implementation options (obfuscated name).
package app.dispatch;

public class e1_2 {
}
