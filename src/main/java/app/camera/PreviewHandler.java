package app.camera;

import android.view.Surface;

import java.util.List;

import app.auth.util.TaggedHolder;
import channel.MessageHandler;
import messaging.Reply;

/** Serves one Preview method, chosen by kind (0..5); the holder's primary is the registrar. */
public final class PreviewHandler implements MessageHandler {
    private final TaggedHolder api;
    private final int kind;

    public PreviewHandler(TaggedHolder api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Object message, Reply reply) {
        ProxyApiRegistrar registrar = (ProxyApiRegistrar) api.primary;
        List<?> args = (List<?>) message;
        reply.reply(ProxyApiRegistrar.reply(() -> {
            if (kind == 0) {
                Number rotation = (Number) args.get(2);
                registrar.addDartCreatedInstance(new Preview(rotation == null ? Surface.ROTATION_0 : rotation.intValue()),
                        ((Number) args.get(0)).longValue());
                return null;
            }
            Preview preview = (Preview) args.get(0);
            switch (kind) {
                case 1:
                    // The engine shows the preview's surface as a texture under this id.
                    preview.surfaceId = registrar.newSurfaceId();
                    return preview.surfaceId;
                case 2:
                    preview.surfaceId = null;
                    return null;
                case 3:
                    // Resolution info exists only once the preview is bound to a camera, which these channels do not do.
                    return null;
                case 4:
                    preview.targetRotation = ((Number) args.get(1)).intValue();
                    return null;
                default:
                    if (preview.surfaceId == null) {
                        throw new IllegalStateException("SurfaceProducer handles crop and rotation cannot be determined before setSurfaceProvider is called");
                    }
                    // The engine's surfaces here are image-reader backed and leave crop and rotation to the plug-in.
                    return false;
            }
        }));
    }
}
