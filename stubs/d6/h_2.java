// Stand-in for the event transport's store (obfuscated name).
package d6;

public class h_2 {
}
