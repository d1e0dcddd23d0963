/*
 * Applies a posted boolean to a target chosen by kind. Kind 0 forwards it to a
 * FilePickerDelegate's status listener when one is set, and the other kinds write it into state
 * held by other objects. Kinds 2 to 4 act only when the stored value actually changes.
 */
package app.plugin;

import d1.m_2;

import i3.g0_2;

import m2.d0_2;
import m2.w_2;

import n.b0_2;
import n.e1_2;
import n.n_2;

import r0.e0_2;

import s8.t_2;

// Runs one of several posted actions, chosen by kind, with a boolean argument.
public final class TaskRunnable implements Runnable {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public TaskRunnable(Object target, boolean flag, int kind) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        {
          FilePickerDelegate owner = (FilePickerDelegate) target;
          ya.g_2 callback = owner.statusListener;
          if (callback != null) {
            callback.b(flag);
          }
          return;
        }
      case 1:
        {
          b0_2 owner = (b0_2) target;
          // The assignment inside the condition always stores flag in a0_3; J(false) runs only
          // when flag is true and f0 is 4 or 5.
          if ((owner.a0_3 = flag) && (owner.f0 == 4 || owner.f0 == 5)) {
            owner.J(false);
          }
          return;
        }
      case 2:
        {
          g0_2 owner = (g0_2) target;
          d0_2 state = owner.b.a;
          if (state.Z != flag) {
            state.Z = flag;
            // The n_3.e notification is sent only on a real change.
            state.n_3.e(23, new w_2(flag));
          }
          return;
        }
      case 3:
        {
          t.b_2 state = (t.b_2) target;
          if (state.a != flag) {
            state.a = flag;
            if (flag) {
              // Turning on with b set runs n.f_2 with a new request on the session's executor c,
              // hands any exception from execute to the future's b and listens for completion on
              // executor d. It then clears b, so this happens once.
              if (state.b) {
                n_2 session = state.c;
                session.getClass();
                d1.i_2 request = new d1.i_2();
                request.c = new m_2();
                d1.l_2 future = new d1.l_2(request);
                request.b = future;
                request.a = n.g_2.class;
                try {
                  session.c.execute(new n.f_2(session, request, 0));
                  request.a = "updateSessionConfigAsync";
                } catch (Exception ex) {
                  future.b(ex);
                }
                e0.j_2.f(future).a(new n.j0_2(state, 15), state.d);
                state.b = false;
              }
            } else {
              // Turning off fails any pending request g with this error and clears g, so it is
              // failed only once.
              u.n_2 error = new u.n_2("The camera control has became inactive.");
              d1.i_2 pending = state.g;
              if (pending != null) {
                pending.c(error);
                state.g = null;
              }
            }
          }
          return;
        }
      case 4:
        {
          e1_2 holder = (e1_2) target;
          e0_2 recorder = (e0_2) holder.c;
          if (recorder.Y != flag) {
            recorder.Y = flag;
            recorder.K(true);
          } else {
            // A repeated value skips K(true) and is only logged.
            t_2.B(
                "Recorder",
                "Audio source silenced transitions to the same state " + flag);
          }
          return;
        }
      default:
        {
          r0.x_2 holder = (r0.x_2) target;
          // q is always stored; a() runs only when g is 2.
          u0.d_2 state = holder.a;
          state.q = flag;
          if (state.g == 2) {
            state.a();
          }
          return;
        }
    }
  }
}
