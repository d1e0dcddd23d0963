// Stand-in for the camera-internal interface (obfuscated name); release() ends when the camera is released.
package app.dispatch;

public interface k0_2 extends Device {
  v7.d_2 release();
}
