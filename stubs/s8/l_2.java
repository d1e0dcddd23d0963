// Stand-in for the sign-in SDK's request-failure callback interface (obfuscated name).
package s8;

public interface l_2 {
}
