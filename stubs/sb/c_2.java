// Stand-in for the coroutine continuation interface (obfuscated name).
package sb;

public interface c_2 {}
