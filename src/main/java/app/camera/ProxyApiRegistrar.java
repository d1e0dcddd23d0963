package app.camera;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.camera.camera2.internal.Camera2CameraImpl;
import androidx.camera.camera2.internal.concurrent.Camera2CameraCoordinator;
import app.auth.util.TaggedHolder;
import app.channel.MessageCodec;
import app.channel.Messenger;
import app.dispatch.CameraInternal;
import app.dispatch.CameraRepository;
import app.dispatch.q3_2;
import app.support.BasicChannel;
import app.util.PluginUtils;
import auth.bridge.HandlerCallback;
import auth.bridge.InstanceStore;
import n.c2_2;
import n.v0;
import n.z0_2;

/**
 * What the camera plug-in's channel APIs share: the codec of their channels and the table of
 * objects that Dart refers to by identifier.
 */
public final class ProxyApiRegistrar implements InstanceStore {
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

    /** Attaches the camera APIs to the engine's channels, over the cameras that CameraManager lists. */
    public void setUp(Messenger messenger) {
        ProxyApi api = new ProxyApi(this);
        CameraManager cameraManager = context.getSystemService(CameraManager.class);
        PluginUtils.cameraUseCaseAdapterProvider = cameraProvider(cameraManager);
        PluginUtils.setUpPreview(messenger, new TaggedHolder(29, null, this));
        PluginUtils.setUpCamera2CameraInfo(messenger, new Camera2CameraInfoApi(this, cameraManager));
        PluginUtils.setUpFocusMeteringActionBuilder(messenger, api);
        PluginUtils.setUpResolutionStrategy(messenger, api);
    }

    /** One camera per id, and a surface manager that knows each camera's supported combinations. */
    private static BasicChannel cameraProvider(CameraManager manager) {
        Map<String, CameraInternal> cameras = new HashMap<>();
        v0 combinations = new v0();
        try {
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
                Camera2CameraImpl camera = new Camera2CameraImpl(id, characteristics);
                cameras.put(id, camera);
                combinations.b.put(id, new c2_2(characteristics, camera.getMaxSurfaces()));
            }
        } catch (CameraAccessException e) {
            throw new IllegalStateException(e);
        }
        TaggedHolder surfaceManager = new TaggedHolder(new z0_2());
        surfaceManager.secondary = combinations;
        return new BasicChannel(new CameraRepository(cameras), q3_2.a, surfaceManager, new Camera2CameraCoordinator());
    }

    /** A Dart-created object that reached the plug-in through an instance API joins the same table. */
    @Override
    public void handle(Long id, HandlerCallback instance) {
        addDartCreatedInstance(instance, id);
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
