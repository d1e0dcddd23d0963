// Stand-in for the caption (CEA-608/708) sample writer (obfuscated name).
package k3;

import java.util.Arrays;
import java.util.List;

public final class b_2 {
  /** A track output that takes caption samples. */
  public interface Output {
    void sample(long timeUs, byte[] data);
  }

  /** Writes the rest of data (registered user data) as one sample to every output. */
  public static void f(long timeUs, i2.u_2 data, List<Output> outputs) {
    byte[] sample = Arrays.copyOfRange(data.a, data.b, data.c);
    data.b = data.c;
    for (Output output : outputs) {
      output.sample(timeUs, sample);
    }
  }

  /** Reads SEI messages and writes each registered-user-data one (type 4) through f. */
  public static void g(long timeUs, i2.u_2 data, List<Output> outputs) {
    while (data.c - data.b > 1) {
      int type = readVarSum(data);
      int size = readVarSum(data);
      int end = Math.min(data.b + size, data.c);
      // Every type 4 message is written in this stub; the library's caption reader first checks
      // that its header marks it as caption data.
      if (type == 4) {
        f(timeUs, new i2.u_2(Arrays.copyOfRange(data.a, data.b, end)), outputs);
      }
      data.b = end;
    }
  }

  // SEI type and size: a run of 0xFF bytes plus the last byte, summed.
  private static int readVarSum(i2.u_2 data) {
    int sum = 0;
    int b;
    do {
      b = data.read();
      sum += b;
    } while (b == 0xFF && data.b < data.c);
    return sum;
  }
}
