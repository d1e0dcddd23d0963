// Stand-in for the camera library's quirk that adds video qualities on some devices.
package androidx.camera.video.internal.compat.quirk;

public class ExtraSupportedQualityQuirk {
}
