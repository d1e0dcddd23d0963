// Stand-in for the JSON library's reflection helper (obfuscated name).
package sb;

public final class e {
}
