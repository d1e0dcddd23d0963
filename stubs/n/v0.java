// Stand-in for the camera library's supported surface combinations by camera id (obfuscated name).
package n;

import java.util.HashMap;
import java.util.Map;

public class v0 {
  public final Map<String, c2_2> b = new HashMap<>();
}
