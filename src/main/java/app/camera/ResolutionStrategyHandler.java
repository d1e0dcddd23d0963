package app.camera;

import android.util.Size;

import java.util.List;

import channel.MessageHandler;
import messaging.Reply;

/** Serves one ResolutionStrategy method, chosen by kind (0..3). */
public final class ResolutionStrategyHandler implements MessageHandler {
    private final ProxyApi api;
    private final int kind;

    public ResolutionStrategyHandler(ProxyApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void handleMessage(Object message, Reply reply) {
        List<?> args = (List<?>) message;
        reply.reply(ProxyApiRegistrar.reply(() -> {
            switch (kind) {
                case 0:
                    api.registrar.addDartCreatedInstance(
                            api.pigeon_defaultConstructor((Size) args.get(1), ((Number) args.get(2)).longValue()),
                            ((Number) args.get(0)).longValue());
                    return null;
                case 1:
                    return api.highestAvailableStrategy();
                case 2:
                    return api.getBoundSize((ResolutionStrategy) args.get(0));
                default:
                    return api.getFallbackRule((ResolutionStrategy) args.get(0));
            }
        }));
    }
}
