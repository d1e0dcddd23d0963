/*
 * Runs CaptureCallbackTask, whose last constructor argument picks its action. Kinds 1 to 3 replay
 * completed, progressed and failed on the wrapped capture callback, in that order. Kind 4 hands
 * the request and the executor on to its target.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import app.util.z_2;
import java.util.*;
import java.util.concurrent.Executor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureCallbackTaskTest {
  @Test
  public void kinds1To3ReplayOneCaptureCallback() {
    List<String> seen = new ArrayList<>();
    n.l_2 wrapper =
        new n.l_2(
            new CameraCaptureSession.CaptureCallback() {
              public void onCaptureCompleted(CameraCaptureSession s, CaptureRequest r, TotalCaptureResult t) { seen.add("completed"); }
              public void onCaptureProgressed(CameraCaptureSession s, CaptureRequest r, CaptureResult p) { seen.add("progressed"); }
              public void onCaptureFailed(CameraCaptureSession s, CaptureRequest r, CaptureFailure f) { seen.add("failed"); }
            });
    for (int kind = 1; kind <= 3; kind++) {
      // Session, request and result are all null; only the kind decides which callback method
      // fires.
      new CaptureCallbackTask(wrapper, null, null, null, kind).run();
    }
    assertEquals(List.of("completed", "progressed", "failed"), seen);
  }

  @Test
  public void kind4RepeatsTheDeferredCall() {
    app.util.w0_2 camera = new app.util.w0_2();
    z_2 request = new z_2() {};
    Executor executor = Runnable::run;
    new CaptureCallbackTask(camera, request, executor, null, 4).run();
    // The request and the executor must end up in the target's fields a and b respectively.
    assertArrayEquals(new Object[] {request, executor}, new Object[] {camera.a, camera.b});
  }
}
