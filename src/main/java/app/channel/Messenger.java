package app.channel;

import java.nio.ByteBuffer;

/** The engine's side of the named message channels; the engine implements it. */
public interface Messenger {
    /** Routes messages arriving on channel to handler; a null handler clears the channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(ByteBuffer message, BinaryReply reply);
    }

    /** Sends the encoded answer back to the message's sender. */
    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
