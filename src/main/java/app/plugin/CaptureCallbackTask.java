/*
 * Holds one deferred call until run() executes; MainThreadDispatcher.b posts it to a main-thread
 * Handler. The kind picks the call, and the three argument slots are cast to that call's types.
 * Kinds 0 and 5 (the default branch) pass a name, value and extra to a MainThreadDispatcher's
 * listener.b. Kinds 1 to 3 replay a camera2 capture completed, progressed or failed event on the
 * CaptureCallback stored in an n.l_2's b field, and kind 4 calls w0_2.K with an executor.
 */
package app.plugin;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Executor;

import l9.w_2;

import app.util.w0_2;
import app.util.z_2;

public final class CaptureCallbackTask implements Runnable {
  /**
   * Selects the branch in run(); any value other than 0 to 4 takes the default branch.
   */
  public final int kind;
  public final Object target;
  /**
   * The slot types depend on kind, so a mismatch fails with ClassCastException only when run()
   * executes, not at construction.
   */
  public final Object first;
  public final Object second;
  public final Object third;

  public CaptureCallbackTask(
      Object target, Object first, Object second, Object third, int kind) {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
          String name = (String) first;
          String value = (String) second;
          dispatcher.listener.b(name, value, third);
          return;
        }
      case 1:
        {
          n.l_2 wrapper = (n.l_2) target;
          CameraCaptureSession session = (CameraCaptureSession) first;
          CaptureRequest request = (CaptureRequest) second;
          TotalCaptureResult result = (TotalCaptureResult) third;
          ((CameraCaptureSession.CaptureCallback) wrapper.b)
              .onCaptureCompleted(session, request, result);
          return;
        }
      case 2:
        {
          n.l_2 wrapper = (n.l_2) target;
          CameraCaptureSession session = (CameraCaptureSession) first;
          CaptureRequest request = (CaptureRequest) second;
          CaptureResult result = (CaptureResult) third;
          ((CameraCaptureSession.CaptureCallback) wrapper.b)
              .onCaptureProgressed(session, request, result);
          return;
        }
      case 3:
        {
          n.l_2 wrapper = (n.l_2) target;
          CameraCaptureSession session = (CameraCaptureSession) first;
          CaptureRequest request = (CaptureRequest) second;
          CaptureFailure failure = (CaptureFailure) third;
          ((CameraCaptureSession.CaptureCallback) wrapper.b)
              .onCaptureFailed(session, request, failure);
          return;
        }
      case 4:
        ((w0_2) target).K((z_2) first, (Executor) second, (w_2) third);
        return;
      // Kind 5, posted by MainThreadDispatcher.b for its non-zero kind, lands here and acts
      // exactly like kind 0.
      default:
        {
          MainThreadDispatcher dispatcher = (MainThreadDispatcher) target;
          String name = (String) first;
          String value = (String) second;
          dispatcher.listener.b(name, value, third);
          return;
        }
    }
  }
}
