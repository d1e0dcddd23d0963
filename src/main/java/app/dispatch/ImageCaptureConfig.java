/*
 * Answers option lookups for an image-capture use case from a map held by reference, with the
 * input format kept separately.
 */
package app.dispatch;

import java.util.Map;

/** Options of an image-capture use case, looked up by key. */
public class ImageCaptureConfig implements n3_2 {
   public static final Object OPTION_BUFFER_FORMAT = "imageCapture.bufferFormat";
   public static final Object OPTION_CUSTOM_READER = "imageCapture.imageReaderProxyProvider";
   public static final Object OPTION_DYNAMIC_RANGE = "camerax.core.useCase.dynamicRange";

   private final Map<Object, Object> options;
   private final int inputFormat;

   public ImageCaptureConfig(Map<Object, Object> options, int inputFormat) {
      this.options = options;
      this.inputFormat = inputFormat;
   }

   public Object retrieveOption(Object key, Object defaultValue) {
      // A key stored with a null value returns null, not the default; only a missing key falls
      // back to the default.
      return options.containsKey(key) ? options.get(key) : defaultValue;
   }

   @Override
   public Object d(Object key, Object defaultValue) {
      return retrieveOption(key, defaultValue);
   }

   @Override
   public int p() {
      return inputFormat;
   }

   @Override
   public a3_2 i() {
      // Returns null when no dynamic range was set; a stored value of another type fails the cast
      // with ClassCastException.
      return (a3_2) retrieveOption(OPTION_DYNAMIC_RANGE, null);
   }

   /** Capture type 0: image capture. */
   @Override
   public int q() {
      return 0;
   }

   /** The image format the node's readers are created with. */
   public int getInputFormat() {
      // Returns the same value as p.
      return inputFormat;
   }
}
