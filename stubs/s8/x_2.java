// Stand-in for the sign-in SDK's sign-in result callback interface (obfuscated name); it is also a failure callback.
package s8;

public interface x_2 extends l_2 {
}
