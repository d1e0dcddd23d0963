// Stand-in for a class used only as a placeholder tag (obfuscated name).
package n;

public final class g_2 {}
