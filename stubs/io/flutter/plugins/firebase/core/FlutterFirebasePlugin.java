// Stand-in for the Firebase core Flutter plug-in (custom auth domains set from Dart, keyed by app name).
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;

public interface FlutterFirebasePlugin {
    Map<String, String> customAuthDomain = new HashMap<>();
}
