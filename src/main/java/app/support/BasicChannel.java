/*
 * Serves two unrelated roles chosen by constructor. The messenger constructor sets up a named
 * channel: setMessageHandler registers with the messenger a wrapper that decodes each incoming
 * message with codec, hands it to the handler, and encodes the handler's answer before replying.
 * The camera constructor only stores the repository, config factory, tagged holder and coordinator
 * for a use-case adapter, and leaves the channel fields null.
 */
package app.support;

import android.util.Log;

import app.auth.util.TaggedHolder;
import app.channel.MessageCodec;
import app.channel.Messenger;
import app.dispatch.CameraRepository;
import app.dispatch.Coordinator;
import app.session.ConfigFactory;
import channel.MessageHandler;

/**
 * A named message channel whose messages go through a codec. The same class also carries the camera
 * provider's parts (repository, config factory, surface manager, coordinator) that a use-case adapter needs.
 */
public final class BasicChannel {
    private Messenger messenger;
    private String name;
    private MessageCodec codec;
    public Object repository;
    public Object configFactory;
    public Object tagged;
    public Object coordinator;

    /** taskQueue is always null: handlers run on the engine's platform thread. */
    public BasicChannel(Messenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    /**
     * Leaves messenger, name and codec null, so setMessageHandler on such an instance throws
     * NullPointerException.
     */
    public BasicChannel(CameraRepository repository, ConfigFactory configFactory, TaggedHolder tagged, Coordinator coordinator) {
        this.repository = repository;
        this.configFactory = configFactory;
        this.tagged = tagged;
        this.coordinator = coordinator;
    }

    /** Decodes each message for handler and encodes its answer; null clears the channel. */
    public void setMessageHandler(MessageHandler handler) {
        // Registering null removes the channel's handler; any other handler replaces the one
        // registered under name.
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            try {
                // The handler may answer later or from another thread; each answer is encoded with
                // the same codec before it reaches reply.
                handler.handleMessage(codec.decodeMessage(message), answer -> reply.reply(codec.encodeMessage(answer)));
            } catch (RuntimeException e) {
                // As the engine's channels do: log and answer with an empty reply.
                Log.e("BasicChannel#" + name, "Failed to handle message", e);
                // Covers failures while decoding or running the handler; after logging, the sender
                // still gets exactly one reply, so it is not left waiting.
                reply.reply(null);
            }
        });
    }
}
