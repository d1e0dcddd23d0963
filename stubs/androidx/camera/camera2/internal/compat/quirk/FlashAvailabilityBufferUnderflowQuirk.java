// Stand-in for the camera library's quirk: reading FLASH_INFO_AVAILABLE throws BufferUnderflowException.
package androidx.camera.camera2.internal.compat.quirk;

public class FlashAvailabilityBufferUnderflowQuirk {
}
