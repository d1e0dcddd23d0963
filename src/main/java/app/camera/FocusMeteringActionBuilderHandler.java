/*
 * Unpacks a message list and runs the builder operation for its kind inside
 * ProxyApiRegistrar.reply, which produces the reply that is sent back.
 */
package app.camera;

import java.util.List;

import channel.MessageHandler;
import messaging.Reply;

/** Serves one FocusMeteringActionBuilder method, chosen by kind (0..5). */
public final class FocusMeteringActionBuilderHandler implements MessageHandler {
    private final ProxyApi api;
    private final int kind;

    public FocusMeteringActionBuilderHandler(ProxyApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Object message, Reply reply) {
        List<?> args = (List<?>) message;
        reply.reply(ProxyApiRegistrar.reply(() -> {
            switch (kind) {
                case 0:
                    // Kinds 0 and 1 create a builder and register it under the identifier in
                    // args[0], which the Dart side chose; the reply value is null.
                    api.registrar.addDartCreatedInstance(api.pigeon_defaultConstructor(args.get(1)), ((Number) args.get(0)).longValue());
                    return null;
                case 1:
                    // args[1] is the point and args[2] the mode, each narrowed from any Number to
                    // long.
                    api.registrar.addDartCreatedInstance(api.withMode(args.get(1), ((Number) args.get(2)).longValue()), ((Number) args.get(0)).longValue());
                    return null;
                case 2:
                    // Kinds 2 to 4 change the builder in args[0] in place and reply null.
                    api.addPoint((FocusMeteringAction.Builder) args.get(0), args.get(1));
                    return null;
                case 3:
                    api.addPointWithMode((FocusMeteringAction.Builder) args.get(0), args.get(1), ((Number) args.get(2)).longValue());
                    return null;
                case 4:
                    api.disableAutoCancel((FocusMeteringAction.Builder) args.get(0));
                    return null;
                // Any other kind builds the action and replies with it.
                default:
                    return api.build((FocusMeteringAction.Builder) args.get(0));
            }
        }));
    }
}
