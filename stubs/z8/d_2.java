// Stand-in for the JSON value writer of the data encoder (obfuscated name).
package z8;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

// f writes a value: JSON types directly, maps as objects, collections as arrays, other types
// through the config's encoders. h finishes the document.
public final class d_2 {
  public final JsonWriter b;
  private final Map<Class<?>, c_2.Encoder> objectEncoders;
  private final Map<Class<?>, java.util.function.Function<Object, String>> valueEncoders;
  private final c_2.Encoder fallback;
  private final boolean ignoreNulls;

  public d_2(Writer writer, Map<Class<?>, c_2.Encoder> objectEncoders, Map<Class<?>, java.util.function.Function<Object, String>> valueEncoders, c_2.Encoder fallback, boolean ignoreNulls) {
    this.b = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallback = fallback;
    this.ignoreNulls = ignoreNulls;
  }

  public d_2 f(Object value) throws IOException, x8.b_2 {
    if (value == null) {
      b.nullValue();
    } else if (value instanceof Number) {
      b.value((Number) value);
    } else if (value instanceof Boolean) {
      b.value((Boolean) value);
    } else if (value instanceof String) {
      b.value((String) value);
    } else if (value instanceof Map) {
      b.beginObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        if (entry.getValue() != null || !ignoreNulls) {
          b.name(String.valueOf(entry.getKey()));
          f(entry.getValue());
        }
      }
      b.endObject();
    } else if (value instanceof Collection) {
      b.beginArray();
      for (Object item : (Collection<?>) value) {
        f(item);
      }
      b.endArray();
    } else if (valueEncoders.containsKey(value.getClass())) {
      b.value(valueEncoders.get(value.getClass()).apply(value));
    } else {
      c_2.Encoder encoder = objectEncoders.getOrDefault(value.getClass(), fallback);
      if (encoder == null) {
        throw new x8.b_2("Couldn't find encoder for type " + value.getClass().getCanonicalName());
      }
      encoder.encode(value, this);
    }
    return this;
  }

  public void h() throws IOException {
    b.flush();
  }
}
