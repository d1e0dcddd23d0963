/*
 * Gathers static helpers that throw one exception type with a message built by string
 * concatenation, plus one helper that only logs. Instances act as a view matcher, a value mapper,
 * a factory for extractor arrays and an event callback, and kind selects the branch in apply_2, d
 * and invoke. The invoke kinds 5 to 8 act on audio sink events only while the event is still the
 * sink's current one, apart from kind 6, and they post results to a listener's handler.
 */
package app.media.capture;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import app.common.Util;

import c9.i_2;

import i2.j0_2;
import i2.k;

import k3.o_2;
import k3.r_2;

import m2.f0_2;

import o2.c0_2;
import o2.d0_2;
import o2.e0_2;
import o2.h0_2;
import o2.i0_2;
import o2.y_2;

import q0.f_2;

import r7.g0_2;

public final class ErrorHelpers implements ViewMatcher, k, q7.d_2, r_2, j.a_2 {
    // Selects which of the merged behaviours this instance carries out.
    public final int kind;

    /**
     * Ignores source and fixes kind 20, so apply_2 always returns f_2.b.
     */
    public ErrorHelpers(i_2 source) {
        this.kind = 20;
    }

    public static String getSocManufacturer() {
        // Reads a Build field that exists from Android API level 31 on.
        return Build.SOC_MANUFACTURER;
    }

    public static void throwWrapped(Throwable t) {
        throw new IllegalStateException(t);
    }

    public static void throwAssertionFormat(Object msg, String prefix) {
        throw new AssertionError(prefix + msg);
    }

    public static void throwAssertion(Object msg) {
        throw new AssertionError(msg);
    }

    /**
     * Joins the parts in argument order, so ("size ", 3, " too big") gives "size 3 too big".
     */
    public static void throwAssertionPair(String msg, Object value, Object suffix) {
        throw new AssertionError(msg + value + suffix);
    }

    public static void throwAssertionWith(Object value, String prefix) {
        throw new AssertionError(prefix + value);
    }

    public static void throwNullPointer(String msg) {
        throw new NullPointerException(msg);
    }

    // Unlike the helpers above, this one only logs and returns, so its caller decides what follows.
    public static void reportNull(String msg) {
        android.util.Log.e("ErrorHelpers", msg);
    }

    /**
     * The prefix comes first: ("x", "bad: ") gives "bad: x".
     */
    public static void throwIllegalArgument(Object reason, String prefix) {
        throw new IllegalArgumentException(prefix + reason);
    }

    public static void throwIndexOutOfBounds(String msg) {
        throw new IndexOutOfBoundsException(msg);
    }

    public static void throwIllegalState(String msg) {
        throw new IllegalStateException(msg);
    }

    public static void throwIllegalStateWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    @Override
    public boolean matches(View view) {
        // True when the view or one of its descendants holds focus.
        return view.hasFocus();
    }

    @Override
    public Object apply_2(Object value) {
        // Kind 12 maps through g0_2.o, kind 20 returns a constant, and any other kind returns
        // null.
        switch (this.kind) {
            case 12:
                return g0_2.o(((d3.i_2) value).a);
            case 20:
                return f_2.b;
            default:
                return null;
        }
    }

    @Override
    public o_2[] d() {
        // Kind 13 gives a p3.c_2 and any other kind a q3.b_2, in a new array on each call.
        switch (this.kind) {
            case 13:
                return new o_2[]{new p3.c_2()};
            default:
                return new o_2[]{new q3.b_2()};
        }
    }

    @Override
    public void invoke(Object value) {
        d0_2 event;
        switch (this.kind) {
            // Duration starts as TIME_UNSET and is computed only when frame size d is not -1: a
            // buffer of 17640 bytes with d 4 gives 4410 frames, which are converted using the
            // track's sample rate. The report is posted only when the dispatcher has a handler.
            case 5:
                event = (d0_2) value;
                o2.g0_2 sink = event.b;
                if (event.equals(sink.j)) {
                    if (sink.n_3 != null) {
                        long duration = Util.TIME_UNSET;
                        e0_2 configuration = sink.p;
                        int frameSize = configuration.d;
                        if (frameSize != -1) {
                            long frames = configuration.e.f / frameSize;
                            y_2 track = sink.t;
                            duration = j0_2.U(track.a.getSampleRate(), frames);
                        }

                        long elapsed = SystemClock.elapsedRealtime() - sink.W;
                        a4.f_2 listener = sink.n_3;
                        int size = sink.p.e.f;
                        long durationMs = j0_2.b0(duration);
                        i3.g0_2 dispatcher = ((i0_2) listener.b).c1;
                        Handler handler = dispatcher.a;
                        if (handler != null) {
                            handler.post(new o2.o_2(dispatcher, size, durationMs, elapsed));
                        }
                    }
                }

                break;
            case 6:
                event = (d0_2) value;
                // The shared static counter is decremented before any check, so it falls even when
                // no listener is set.
                o2.g0_2.c0_3.getAndDecrement();
                a4.f_2 eventListener = event.b.n_3;
                if (eventListener != null) {
                    int id = event.a.a;
                    h0_2 params = new h0_2();
                    i3.g0_2 eventDispatcher = ((i0_2) eventListener.b).c1;
                    Handler eventHandler = eventDispatcher.a;
                    if (eventHandler != null) {
                        eventHandler.post(new o2.o_2(eventDispatcher, params, 0));
                    }
                }

                break;
            case 7:
                event = (d0_2) value;
                o2.g0_2 audioSink = event.b;
                if (event.equals(audioSink.j)) {
                    a4.f_2 sinkListener = audioSink.n_3;
                    if (sinkListener != null) {
                        // The listener's wakeup runs only when flag O is set and the wakeup is
                        // non-null.
                        if (audioSink.O) {
                            f0_2 wakeup = ((i0_2) sinkListener.b).c0_3;
                            if (wakeup != null) {
                                wakeup.a();
                            }
                        }
                    }
                }

                break;
            case 8:
                event = (d0_2) value;
                o2.g0_2 currentSink = event.b;
                if (event.equals(currentSink.j)) {
                    // Marks the sink only when the event still belongs to its current j.
                    currentSink.N = true;
                }

                break;
            default:
                // The renderer's L is read under its lock, then output.c is locked while getClass
                // is called on f, which throws NullPointerException if f is null.
                a4.f_2 callback = ((c0_2) value).a.n_3;
                if (callback != null) {
                    m2.a_2 renderer = (i0_2) callback.b;
                    f3.r_2 output;
                    synchronized (renderer.a) {
                        output = renderer.L;
                    }
                    if (output != null) {
                        synchronized (output.c) {
                            output.f.getClass();
                        }
                    }
                }
        }
    }

    /**
     * Kind is not checked here; an unknown value falls to each switch's default branch.
     */
    public ErrorHelpers(int kind) {
        this.kind = kind;
    }
}
