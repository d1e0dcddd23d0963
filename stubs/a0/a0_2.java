// Stand-in for the camera library's camera config (obfuscated name).
package a0;

public interface a0_2 {
  /** Option key of the use case config factory. */
  String a = "camerax.core.camera.useCaseConfigFactory";

  Object d(Object key, Object defaultValue);
}
