package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import app.auth.util.TaggedHolder;
import app.channel.MessageCodec;
import app.channel.Messenger;
import app.util.PluginUtils;

/**
 * What the camera plug-in's channel APIs share: the codec of their channels and the table of
 * objects that Dart refers to by identifier.
 */
public final class ProxyApiRegistrar {
    private final Context context;
    private final FallbackCodec codec = new FallbackCodec(1, this);
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    // Dart hands out identifiers below 65536; objects made here are numbered from there.
    private long nextIdentifier = 65536;
    private long nextSurfaceId;

    public ProxyApiRegistrar(Context context) {
        this.context = context;
    }

    public MessageCodec codec() {
        return codec;
    }

    /** Attaches the camera APIs to the engine's channels. */
    public void setUp(Messenger messenger) {
        ProxyApi api = new ProxyApi(this);
        PluginUtils.setUpPreview(messenger, new TaggedHolder(29, null, this));
        PluginUtils.setUpCamera2CameraInfo(messenger, new Camera2CameraInfoApi(this, context.getSystemService(CameraManager.class)));
        PluginUtils.setUpFocusMeteringActionBuilder(messenger, api);
        PluginUtils.setUpResolutionStrategy(messenger, api);
    }

    /** Keeps an object that Dart created under the identifier Dart chose. */
    public synchronized void addDartCreatedInstance(Object instance, long identifier) {
        if (instances.containsKey(identifier)) {
            throw new IllegalArgumentException("Identifier has already been added: " + identifier);
        }
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized Object getInstance(long identifier) {
        Object instance = instances.get(identifier);
        if (instance == null) {
            throw new IllegalArgumentException("No instance with identifier " + identifier);
        }
        return instance;
    }

    /** The identifier of instance, adding it to the table if Dart does not know it yet. */
    synchronized long identifierOf(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            identifier = nextIdentifier++;
            instances.put(identifier, instance);
            identifiers.put(instance, identifier);
        }
        return identifier;
    }

    /** A new id for a surface the engine shows as a texture. */
    synchronized long newSurfaceId() {
        return nextSurfaceId++;
    }

    /** The reply to a channel call: [result], or [error class, error text, details] if it throws. */
    static List<Object> reply(Callable<Object> call) {
        try {
            return Arrays.asList(call.call());
        } catch (Throwable e) {
            return Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                    "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
        }
    }
}
