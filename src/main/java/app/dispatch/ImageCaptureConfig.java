package app.dispatch;

import java.util.Map;

/** Options of an image-capture use case, looked up by key. */
public class ImageCaptureConfig {
   public static final Object OPTION_BUFFER_FORMAT = "imageCapture.bufferFormat";
   public static final Object OPTION_CUSTOM_READER = "imageCapture.imageReaderProxyProvider";

   private final Map<Object, Object> options;
   private final int inputFormat;

   public ImageCaptureConfig(Map<Object, Object> options, int inputFormat) {
      this.options = options;
      this.inputFormat = inputFormat;
   }

   public Object retrieveOption(Object key, Object defaultValue) {
      return options.containsKey(key) ? options.get(key) : defaultValue;
   }

   /** The image format the node's readers are created with. */
   public int getInputFormat() {
      return inputFormat;
   }
}
