// Stand-in for a component-container type (obfuscated name).
package c9;

public final class i_2 {
}
