// Stand-in for the transport's log response (obfuscated name): a the wait before the next request (ms).
package v5;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public final class m_2 {
  public final long a;

  private m_2(long nextRequestWaitMs) {
    this.a = nextRequestWaitMs;
  }

  /** Reads {"nextRequestWaitMillis": n}; other names are skipped. */
  public static m_2 a(Reader reader) throws IOException {
    JsonReader json = new JsonReader(reader);
    try {
      json.beginObject();
      while (json.hasNext()) {
        if (json.nextName().equals("nextRequestWaitMillis")) {
          return new m_2(Long.parseLong(json.nextString()));
        }
        json.skipValue();
      }
      throw new IOException("Response is missing nextRequestWaitMillis");
    } finally {
      json.close();
    }
  }
}
