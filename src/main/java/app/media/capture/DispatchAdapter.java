/*
 * Lets one object stand in for many callback interfaces: it holds an Object target and an int
 * kind, and each interface method casts target to the type it needs and forwards to it. Where one
 * interface method serves several behaviours, it branches on kind (b on 7, c on 12, e on 6, f on
 * 9), and every other value takes the default branch. Methods that do not branch ignore kind. The
 * target's real type must match the methods that will be called, or the cast throws
 * ClassCastException at call time. The behaviours include view class matching, image acquisition
 * with failure reporting, time-to-index scaling, camera stream and shutdown tasks, reflective
 * instance creation, a gzip JSON POST, and a key event reply.
 */
package app.media.capture;

import app.dispatch.g2_2;
import app.dispatch.k0_2;
import app.dispatch.l0_2;
import app.dispatch.p0_2;
import app.dispatch.s0_2;
import app.dispatch.s2_2;
import app.dispatch.u1_2;
import app.dispatch.v1_2;

import android.util.Log;
import android.view.View;

import d1.i_2;
import d1.j_2;

import e0.l_2;

import i2.j0_2;

import j2.u_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k3.h_2;
import k3.t_2;

import n.g_2;
import n.z1_2;

import na.a0_2;

import org.json.JSONException;
import org.json.JSONObject;

import r0.o0_2;

import r4.c0_2;

import r9.n_2;

import sb.e;

import app.util.d1_2;
import app.util.g1_2;
import app.util.v_2;
import app.util.x0_2;

import w1.q_2;

import y0.m_2;
import y0.w_2;

import z.f_2;
import z.o_2;
import z.p_2;

public final class DispatchAdapter
        implements ViewMatcher, h_2, e0.a_2, j_2, u_2, n_2, u1_2, ya.c_2, j.a_2 {
    // Selects which of the merged behaviours this instance carries out.
    public final int kind;
    /**
     * Set once in the constructor and shared by all methods; each method reads it through its own
     * cast, so one instance is only usable by the methods that agree on its type.
     */
    public final Object target;

    @Override
    public v7.d_2 apply(Object item) {
        // Ignores kind; target must be a ba.c_2, and whatever its invoke returns is cast to
        // v7.d_2.
        return (v7.d_2) ((ba.c_2) this.target).invoke(item);
    }

    @Override
    public boolean matches(View view) {
        // Here target is a Class array; a view matches if it is an instance of any entry,
        // subclasses included, and an empty array matches nothing.
        Class[] classes = (Class[]) this.target;
        for (Class c : classes) {
            if (c.isInstance(view)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object apply_2(Object value) {
        return ((w_2) this.target).o((Long) value);
    }

    @Override
    public void b(long timestampUs, i2.u_2 frame) {
        // Kind 7 sends the timestamp and frame to f, and any other kind sends them to g; both
        // receive the target's c field.
        switch (this.kind) {
            case 7:
                k3.b_2.f(timestampUs, frame, ((c0_2) this.target).c);
                return;
            default:
                k3.b_2.g(timestampUs, frame, ((c0_2) this.target).c);
                return;
        }
    }

    @Override
    public void c(v1_2 imageProxy) {
        switch (this.kind) {
            // The counter c is raised while holding the reader's a monitor, and the proxy is
            // handed to i only after that lock is released.
            case 12:
                g1_2 imageReader = (g1_2) this.target;
                synchronized (imageReader.a) {
                    imageReader.c++;
                }
                imageReader.i(imageProxy);
                return;
            default:
                z1_2 owner = (z1_2) this.target;
                d1_2 acquired = null;
                try {
                    // A non-null image goes to owner.s and ends the call; a null result or an
                    // IllegalStateException instead reports a failure to the owner's current
                    // request.
                    acquired = imageProxy.acquireLatestImage();
                    if (acquired != null) {
                        owner.s(acquired);
                        return;
                    }
                    o_2 request = (o_2) owner.a;
                    if (request != null) {
                        // The request id is captured first and rechecked against owner.a below, so
                        // the error reaches only a request that is still current; if owner.a has
                        // been cleared or replaced, nothing is reported.
                        int requestId = request.a;
                        x0_2 error = new x0_2(2, "Failed to acquire latest image", null);
                        u.d_2.e();
                        o_2 current = (o_2) owner.a;
                        if (current != null && current.a == requestId) {
                            p_2 pending = current.h;
                            f_2 tracker = pending.a;
                            u.d_2.e();
                            // Nothing is reported when pending.g is already set.
                            if (!pending.g) {
                                u.d_2.e();
                                boolean consumed = false;
                                // tracker.a is a countdown: with 2 it drops to 1, and consumed
                                // stays true so the tracker is handed to pending.b.c afterwards;
                                // with 0 it stays 0 and the error is instead posted to tracker.c
                                // through an m_2 task.
                                int remaining = tracker.a;
                                if (remaining > 0) {
                                    tracker.a = remaining - 1;
                                    consumed = true;
                                }
                                if (!consumed) {
                                    u.d_2.e();
                                    tracker.c.execute(new m_2(17, tracker, error));
                                }
                                pending.a();
                                pending.e.c(error);
                                if (consumed) {
                                    pending.b.c(tracker);
                                }
                                return;
                            }
                        }
                    }
                    return;
                } catch (IllegalStateException e) {
                    o_2 request = (o_2) owner.a;
                    if (request != null) {
                        int requestId = request.a;
                        x0_2 error = new x0_2(2, "Failed to acquire latest image", e);
                        u.d_2.e();
                        o_2 current = (o_2) owner.a;
                        if (current != null && current.a == requestId) {
                            p_2 pending = current.h;
                            f_2 tracker = pending.a;
                            u.d_2.e();
                            if (!pending.g) {
                                u.d_2.e();
                                boolean consumed = false;
                                int remaining = tracker.a;
                                if (remaining > 0) {
                                    tracker.a = remaining - 1;
                                    consumed = true;
                                }
                                if (!consumed) {
                                    u.d_2.e();
                                    tracker.c.execute(new m_2(17, tracker, error));
                                }
                                pending.a();
                                pending.e.c(error);
                                if (consumed) {
                                    pending.b.c(tracker);
                                }
                                return;
                            }
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public long d(long timeUs) {
        t_2 metadata = (t_2) this.target;
        // Multiplies before dividing so that whole-second rounding does not lose precision: timeUs
        // 500000 with e 44100 gives 22050. The result is passed to j0_2.k together with the bounds
        // 0 and j - 1.
        return j0_2.k(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L);
    }

    @Override
    public Object e(i_2 task) {
        switch (this.kind) {
            case 6:
                // Kind 6 stores the task's hash code under the stream-update key, and one closed
                // flag is shared by the callback and the cancel listener added to the task. The
                // returned label ends in that hash code in hex, for example a hash of 255 gives
                // "[0xff]".
                s2_2 output = (s2_2) this.target;
                Integer streamId = task.hashCode();
                ((g2_2) output.b.g).a.put("androidx.camera.video.VideoCapture.streamUpdate", streamId);
                AtomicBoolean isClosed = new AtomicBoolean(false);
                r0.j0_2 callback = new r0.j0_2(isClosed, task, output);
                task.a(new a0.a_2(isClosed, output, callback, 18), u.d_2.l());
                output.b.b(callback);
                return String.format("%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                        Integer.valueOf(task.hashCode()));
            default:
                // Any other kind shuts down through the camera repository. The repository lock
                // decides whether cameras still need releasing, and the task is completed only
                // after the deinit future finishes.
                v_2 cameraX = (v_2) this.target;
                cameraX.n.e();
                s0_2 repository = cameraX.a;
                v7.d_2 deinitFuture;
                synchronized (repository.a) {
                    boolean empty = repository.b.isEmpty();
                    deinitFuture = repository.pendingRelease;
                    // With no cameras left, an earlier pending future is reused if one exists, and
                    // otherwise the ready l_2.c.
                    if (empty) {
                        if (deinitFuture == null) {
                            deinitFuture = l_2.c;
                        }
                    } else {
                        // The deinit future is created only once and kept in repository.pendingRelease, so
                        // repeated shutdowns share it.
                        if (deinitFuture == null) {
                            i_2 completer = new i_2();
                            completer.c = new d1.m_2();
                            d1.l_2 future = new d1.l_2(completer);
                            deinitFuture = future;
                            completer.b = future;
                            completer.a = g_2.class;
                            try {
                                // Java monitors are reentrant, so taking repository.a again on the
                                // same thread does not block.
                                synchronized (repository.a) {
                                    repository.releaseCompleter = completer;
                                }
                                completer.a = "CameraRepository-deinit";
                            } catch (Exception e) {
                                // If the setup throws, the future is failed with that exception
                                // instead of leaving it incomplete.
                                future.b(e);
                            }
                            repository.pendingRelease = future;
                        }
                        // Cameras are copied into c before their release starts, and the map is
                        // cleared afterwards so that a second shutdown takes the empty branch.
                        // Each release completion runs an l_2 for that camera.
                        repository.c.addAll(repository.b.values());
                        for (k0_2 camera : (Collection<k0_2>) repository.b.values()) {
                            camera.release().a(new l0_2(repository, camera), u.d_2.l());
                        }
                        repository.b.clear();
                    }
                }
                // n2.h_2 runs on the cameraX.d executor once the deinit future finishes, even if
                // it finished before this call.
                deinitFuture.a(new n2.h_2(16, cameraX, task), cameraX.d);
                return "CameraX shutdownInternal";
        }
    }

    @Override
    public Object f() {
        switch (this.kind) {
            case 9: {
                // Kind 9 calls a no-argument constructor reflectively. The cause of an
                // InvocationTargetException and any IllegalAccessException go to q_2.m, while an
                // InstantiationException is rethrown wrapped. If q_2.m returns normally, the
                // method returns null.
                Constructor constructor = (Constructor) this.target;
                Object instance = null;
                try {
                    instance = constructor.newInstance(null);
                } catch (InvocationTargetException ite) {
                    String signature = u9.c_2.b(constructor);
                    q_2.m("Failed to invoke constructor '" + signature + "' with no args", ite.getCause());
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + u9.c_2.b(constructor) + "' with no args", e);
                } catch (IllegalAccessException e2) {
                    e helper = u9.c_2.a;
                    q_2.m("Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e2);
                }
                return instance;
            }

            default:
                // Other kinds build an instance of the raw class through r9.u_2.a without a
                // constructor, and any failure is wrapped with the registration hint.
                Class rawType = (Class) this.target;
                try {
                    return r9.u_2.a.a(rawType);
                } catch (Exception e4) {
                    throw new RuntimeException("Unable to create instance of " + rawType + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e4);
                }
        }
    }

    /**
     * Sends request.d as a POST to request.b, with a fixed 30 s connect timeout and the backend's
     * read timeout g. Redirects are not followed, so the caller receives 301, 302 or 307 together
     * with the Location URL.
     */
    public p0_2 doSend(pa.a_2 request) throws IOException {
        u5.b_2 backend = (u5.b_2) this.target;
        URL url = (URL) request.b;
        String tag = android.support.v4.media.session.a_2.v("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }

        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.c;
        // The API key header is added only when request.c is non-null.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }

        // Writes the gzip-compressed JSON body; connection and encoding failures map to 500 and 400.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            a0_2 encoder = backend.a;
            v5.i_2 body = (v5.i_2) request.d;
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            z8.c_2 config = (z8.c_2) encoder.b;
            z8.d_2 jsonWriter = new z8.d_2(writer, config.a, config.b, config.c, config.d);
            jsonWriter.f(body);
            jsonWriter.h();
            jsonWriter.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            android.support.v4.media.session.a_2.n(e, "CctTransportBackend", "Couldn't open connection, returning with 500");
            return new p0_2(500, null, 0L);
        } catch (x8.b_2 | IOException e) {
            android.support.v4.media.session.a_2.n(e, "CctTransportBackend", "Couldn't encode request, returning with 400");
            return new p0_2(400, null, 0L);
        }

        // getResponseCode sends the request; exceptions from here on propagate to the caller as
        // IOException.
        int responseCode = connection.getResponseCode();
        String statusTag = android.support.v4.media.session.a_2.v("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        android.support.v4.media.session.a_2.f("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
        android.support.v4.media.session.a_2.f("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            String location = connection.getHeaderField("Location");
            return new p0_2(responseCode, new URL(location), 0L);
        }
        // Any status other than 200 and the three redirects returns its code with no URL and a
        // wait of 0.
        if (responseCode != 200) {
            return new p0_2(responseCode, null, 0L);
        }

        // The body is decompressed only when the response says it is gzip, and the parsed field a
        // becomes the next request wait.
        try (InputStream inputStream = connection.getInputStream();
             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                     ? new GZIPInputStream(inputStream) : inputStream) {
            long nextRequestWait = v5.m_2.a(new BufferedReader(new InputStreamReader(stream))).a;
            return new p0_2(responseCode, null, nextRequestWait);
        }
    }

    @Override
    public void n(Object arg) {
        // Defaults to false when arg is null or has no boolean "handled" key; a parse failure is
        // logged, and the result is always reported to event.b.f.
        i4.g_2 event = (i4.g_2) this.target;
        JSONObject json = (JSONObject) arg;
        boolean handled = false;

        if (json != null) {
            try {
                handled = json.getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }

        ((d3.d_2) event.b).f(handled);
    }

    /**
     * Stores target and kind without checking that they fit each other; the check happens at the
     * first cast.
     */
    public DispatchAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 6 so that e takes the stream-update branch; the first argument is ignored.
     */
    public DispatchAdapter(o0_2 ignored, s2_2 output) {
        this.kind = 6;
        this.target = output;
    }
}
