/*
 * Encodes values into bytes and back for the plug-in channel. Each value gets a type byte, sizes
 * use a compact variable form, and numbers are little-endian. encodeMessage writes recursively
 * into a growing stream, and decodeMessage reads recursively from the buffer and requires every
 * byte to be consumed. With kind 1, the registrar's instance table turns other objects into
 * identifiers and back.
 */
package app.camera;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.channel.MessageCodec;

/**
 * The plug-in's channel codec: the engine's standard encoding (little-endian) of null, booleans,
 * ints, longs, doubles, strings, lists and maps. Kind 0 is that codec alone; kind 1 also sends any
 * other object by its identifier in the registrar's instance table (type 128).
 */
public final class FallbackCodec implements MessageCodec {
    private final int kind;
    private final ProxyApiRegistrar registrar;

    public FallbackCodec(int kind) {
        this(kind, null);
    }

    FallbackCodec(int kind, ProxyApiRegistrar registrar) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A top-level null becomes a null buffer, whereas a null inside a list or map is written
        // as type 0.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // Setting little-endian first makes getInt, getLong, getChar and getDouble match the byte
        // order the writer uses.
        message.order(ByteOrder.LITTLE_ENDIAN);
        Object value = read(message);
        // Leftover bytes mean the message held more than one value or was damaged.
        if (message.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    private void write(ByteArrayOutputStream out, Object value) {
        if (value == null || value instanceof Boolean) {
            // null is 0, true is 1 and false is 2, each a single byte with no payload.
            out.write(value == null ? 0 : (Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            // Shorts and bytes widen to a 4-byte int, so they decode as Integer.
            out.write(3);
            writeLittleEndian(out, ((Number) value).intValue(), 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof Double || value instanceof Float) {
            // Floats widen to double, so they decode as Double.
            out.write(6);
            // Pads with zeros until the payload starts on an 8-byte boundary, counted from the
            // start of the message. Example: 1.5 alone is the type byte at 0, seven zeros, then
            // the double at offset 8, 16 bytes in all.
            while (out.size() % 8 != 0) {
                out.write(0);
            }
            writeLittleEndian(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.write(7);
            writeSize(out, bytes.length);
            out.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List<?>) value).size());
            for (Object item : (List<?>) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else if (kind == 1) {
            out.write(128);
            // The identifier is written as a value of its own, so its own type byte follows the
            // 128.
            write(out, registrar.identifierOf(value));
        } else {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }

    private Object read(ByteBuffer in) {
        int type = in.get() & 0xff;
        switch (type) {
            case 0:
                return null;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                // Mirrors the writer's padding; it lines up only when buffer position 0 is the
                // message's first byte.
                while (in.position() % 8 != 0) {
                    in.get();
                }
                return in.getDouble();
            case 7: {
                byte[] bytes = new byte[readSize(in)];
                in.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = readSize(in);
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    // Java evaluates arguments left to right, so the key is read before its value;
                    // the HashMap does not keep the sender's entry order.
                    map.put(read(in), read(in));
                }
                return map;
            }
            case 128:
                if (kind == 1) {
                    return registrar.getInstance(((Number) read(in)).longValue());
                }
                // A plain codec knows no instances.
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    // Sizes below 254 take one byte; 254 is followed by 2 bytes, 255 by 4.
    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Example: 300 is written as 254 then 2C 01, and 70000 as 255 then four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static int readSize(ByteBuffer in) {
        int size = in.get() & 0xff;
        // getChar reads the two bytes as an unsigned value, so sizes up to 65535 come back intact.
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // out.write keeps only the low 8 bits of each shifted value; example: int 3 with 4
            // bytes gives 03 00 00 00.
            out.write((int) (value >>> (8 * i)));
        }
    }
}
