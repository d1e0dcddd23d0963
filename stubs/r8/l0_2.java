// Stand-in for the sign-in SDK's pending credential kept for a second-factor sign-in (obfuscated name).
package r8;

public class l0_2 {
}
