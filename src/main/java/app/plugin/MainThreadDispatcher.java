package app.plugin;

import app.dispatch.t0_2;

import android.os.Handler;
import android.os.Looper;

import i3.f0_2;

import java.util.Objects;

import n.j0_2;

import y0.m_2;

import ya.p_2;

// Forwards every callback to the listener on the main thread.
public final class MainThreadDispatcher implements p_2 {
  public final int kind;
  public final xa.h_2 listener;
  public final Handler handler;

  /**
   * Both kinds build the same main-looper handler, so construction may happen on any thread; kind
   * only changes which runnables are posted.
   */
  public MainThreadDispatcher(xa.h_2 listener, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        handler = new Handler(Looper.getMainLooper());
        this.listener = listener;
        return;
      default:
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        return;
    }
  }

  @Override
  public final void a() {
    switch (kind) {
      case 0:
        {
          t0_2 runnable = new t0_2(this, 24);
          handler.post(runnable);
          return;
        }
      default:
        {
          xa.h_2 listener = this.listener;
          // Other kinds check for a null listener here, on the caller's thread, before anything is
          // posted.
          Objects.requireNonNull(listener);
          j0_2 runnable = new j0_2(listener, 26);
          handler.post(runnable);
          return;
        }
    }
  }

  @Override
  public final void b(String name, String value, Object extra) {
    switch (kind) {
      case 0:
        {
          // Kind 0 rejects a null name on the caller's thread; other kinds post it unchecked.
          name.getClass();
          CaptureCallbackTask task =
              new CaptureCallbackTask(this, name, value, extra, 0);
          // Posting makes every callback asynchronous: b returns before the listener runs, and
          // calls from one thread reach the listener in posting order.
          handler.post(task);
          return;
        }
      default:
        {
          CaptureCallbackTask task =
              new CaptureCallbackTask(this, name, value, extra, 5);
          handler.post(task);
          return;
        }
    }
  }

  @Override
  public final void c(Object payload) {
    switch (kind) {
      case 0:
        {
          f0_2 runnable = new f0_2(17, this, payload);
          handler.post(runnable);
          return;
        }
      default:
        {
          m_2 runnable = new m_2(11, this, payload);
          handler.post(runnable);
          return;
        }
    }
  }
}
