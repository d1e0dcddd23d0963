// Stand-in for the lifecycle library's lifecycle owner (obfuscated name).
package androidx.lifecycle;

public interface t_2 {
}
