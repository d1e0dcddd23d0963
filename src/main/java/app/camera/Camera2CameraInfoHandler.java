/*
 * Unpacks a message list and calls the api method for its kind, then sends back what
 * ProxyApiRegistrar.reply makes of the result.
 */
package app.camera;

import android.hardware.camera2.CameraCharacteristics;

import java.util.List;

import app.dispatch.CameraInfoSource;
import channel.MessageHandler;
import messaging.Reply;

/** Serves one Camera2CameraInfo method, chosen by kind (0..2). */
public final class Camera2CameraInfoHandler implements MessageHandler {
    private final Camera2CameraInfoApi api;
    private final int kind;

    public Camera2CameraInfoHandler(Camera2CameraInfoApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Object message, Reply reply) {
        List<?> args = (List<?>) message;
        reply.reply(ProxyApiRegistrar.reply(() -> {
            switch (kind) {
                case 0:
                    // args[0] is a CameraInfoSource, and the reply is a new Camera2CameraInfo.
                    return api.from((CameraInfoSource) args.get(0));
                case 1:
                    return api.getCameraId((Camera2CameraInfo) args.get(0));
                // Any kind other than 0 or 1 lands here; args[0] is the info and args[1] is the
                // characteristics key.
                default:
                    return api.getCameraCharacteristic((Camera2CameraInfo) args.get(0), (CameraCharacteristics.Key<?>) args.get(1));
            }
        }));
    }
}
