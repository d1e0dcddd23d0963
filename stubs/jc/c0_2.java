// Stand-in for the coroutine scope interface (obfuscated name).
package jc;

public interface c0_2 {}
