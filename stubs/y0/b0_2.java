// Stand-in for the camera library's video encoder info (obfuscated name), read from the platform codec list.
package y0;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Range;

public class b0_2 {
  private final Range<Integer> bitrateRange;

  private b0_2(Range<Integer> bitrateRange) {
    this.bitrateRange = bitrateRange;
  }

  /** The first encoder for mimeType, or null when the device has none. */
  public static b0_2 a(String mimeType) {
    for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
      if (!info.isEncoder()) {
        continue;
      }
      for (String type : info.getSupportedTypes()) {
        if (type.equalsIgnoreCase(mimeType)) {
          return new b0_2(info.getCapabilitiesForType(type).getVideoCapabilities().getBitrateRange());
        }
      }
    }
    return null;
  }

  /** Supported bitrates. */
  public Range<Integer> c() {
    return bitrateRange;
  }
}
