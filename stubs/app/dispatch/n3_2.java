// Stand-in for the camera library's use case config (obfuscated name).
package app.dispatch;

public interface n3_2 {
  /** Option key of the session type. */
  String x = "camerax.core.useCase.sessionType";
  /** Option key of the target frame rate range. */
  String y = "camerax.core.useCase.targetFrameRate";
  /** Option key of the strict frame rate flag. */
  String z = "camerax.core.useCase.isStrictFrameRateRequired";

  /** Input image format. */
  int p();

  /** Dynamic range. */
  a3_2 i();

  /** The option under key, or defaultValue when unset. */
  Object d(Object key, Object defaultValue);

  /** Capture type. */
  int q();
}
