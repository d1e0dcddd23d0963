/*
 * Holds the image-capture output-format keys, typed as Object to match option maps keyed by
 * Object.
 */
package app.dispatch;

public final class CaptureOptionKeys {
   /** Value: Integer, nonzero asks for RAW and JPEG output together. */
   public static final Object OPTION_RAW_JPEG_OUTPUT = "imageCapture.outputFormat.rawJpeg";
   /** Value: Integer image format. */
   public static final Object OPTION_OUTPUT_FORMAT = "imageCapture.outputFormat";

   private CaptureOptionKeys() {
   }
}
