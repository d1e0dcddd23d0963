/*
 * Plays the message engine for the camera proxy registrar. setMessageHandler records each handler
 * the registrar attaches, keyed by full channel name. send encodes its arguments with the
 * registrar's codec, calls the handler, decodes the reply and prints it. The codec must be taken
 * from the registrar before setUp, because setUp calls back into setMessageHandler. A successful
 * call replies with a one-element list. A failing call replies with a three-element list whose
 * first item is the exception's class name.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.channel.MessageCodec;
import app.channel.Messenger;

/** The start: plays the engine's part, attaches the camera channels and prints each decoded reply. */
@RunWith(RobolectricTestRunner.class)
public class EngineExampleTest implements Messenger {
    /**
     * Every channel name carries this prefix, so send is given only the part after it.
     */
    private static final String PREFIX = "dev.flutter.pigeon.camera_android_camerax.";
    private final Map<String, BinaryMessageHandler> channels = new HashMap<>();
    private MessageCodec codec;

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        channels.put(channel, handler);
    }

    private List<?> send(String channel, Object... args) {
        Object[] answer = new Object[1];
        // The reply lambda writes the decoded reply into the one-slot array. send reads it as soon
        // as onMessage returns, so it sees only a reply given during that call; any other reply
        // leaves null.
        channels.get(PREFIX + channel).onMessage(codec.encodeMessage(Arrays.asList(args)),
                (ByteBuffer reply) -> answer[0] = codec.decodeMessage(reply));
        System.out.println(channel + " " + Arrays.asList(args) + " -> " + answer[0]);
        return (List<?>) answer[0];
    }

    @Test
    public void attachesTheCameraChannelsAndAnswersTheirMessages() {
        ProxyApiRegistrar registrar = new ProxyApiRegistrar(RuntimeEnvironment.getApplication());
        codec = registrar.codec();
        registrar.setUp(this);

        assertEquals(Arrays.asList((Object) null), send("Preview.pigeon_defaultConstructor", 0L, null, 1L));
        assertEquals(Arrays.asList((Object) null), send("ResolutionStrategy.pigeon_defaultConstructor", 1L, null, 1L));
        // The object returned here is passed back as an argument in the next two calls.
        ResolutionStrategy highest = (ResolutionStrategy) send("ResolutionStrategy.highestAvailableStrategy").get(0);
        assertEquals(Arrays.asList(0L), send("ResolutionStrategy.getFallbackRule", highest));
        assertNull(send("ResolutionStrategy.getBoundSize", highest).get(0));

        // With no arguments the handler fails, and the reply takes the three-element error form
        // checked below.
        List<?> missing = send("Camera2CameraInfo.from");
        assertEquals("IndexOutOfBoundsException", missing.get(0));
        assertEquals(3, missing.size());
    }
}
