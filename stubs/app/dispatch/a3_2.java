// Stand-in for the camera library's dynamic range (obfuscated name).
package app.dispatch;

public class a3_2 {
}
