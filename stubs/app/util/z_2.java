// Stand-in for a camera request type (obfuscated name); only passed along.
package app.util;

public interface z_2 {}
