// Stand-in for the event transport's wall clock (obfuscated name).
package n5;

public class f_2 {
}
