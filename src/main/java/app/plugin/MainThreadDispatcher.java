/*
 * Implements p_2 by reposting each callback onto a Handler bound to the main Looper, so listener
 * work runs on the main thread whichever thread calls. The kind picks which runnable class each
 * call posts.
 */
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

  public MainThreadDispatcher(xa.h_2 listener, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        // Taking the main Looper directly lets the dispatcher be built from any thread; both kinds
        // create the same handler.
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
          handler.post(new t0_2(this, 24));
          return;
        }
      default:
        {
          // A null listener fails here on the calling thread instead of later inside the posted
          // runnable.
          Objects.requireNonNull(listener);
          handler.post(new j0_2(listener, 26));
          return;
        }
    }
  }

  @Override
  public final void b(String name, String value, Object extra) {
    switch (kind) {
      case 0:
        {
          // Kind 0 rejects a null name at once; the default branch posts it unchecked.
          name.getClass();
          handler.post(new CaptureCallbackTask(this, name, value, extra, 0));
          return;
        }
      default:
        {
          handler.post(new CaptureCallbackTask(this, name, value, extra, 5));
          return;
        }
    }
  }

  @Override
  public final void c(Object payload) {
    switch (kind) {
      case 0:
        {
          handler.post(new f0_2(17, this, payload));
          return;
        }
      default:
        {
          handler.post(new m_2(11, this, payload));
          return;
        }
    }
  }
}
