// Stand-in for a shared helper class of the libraries (obfuscated name): result checks, status and surface-config mapping.
package d0;

public final class i_2 {
  // Throws the failure a coroutine result carries; any other result passes.
  public static void V(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
  }

  /** Maps a backend error message to a Status. */
  public static com.google.android.gms.common.api.Status g0(String message) {
    return app.exec.StatusMapper.fromMessage(message);
  }

  /** The surface config for a stream of imageFormat at size under the given size definition. */
  public static app.dispatch.f3_2 W(int imageFormat, android.util.Size size, a0.r_2 sizeDefinition, int sessionType,
      app.dispatch.d3_2 tables, app.dispatch.a3_2 dynamicRange) {
    return new app.dispatch.f3_2();
  }
}
