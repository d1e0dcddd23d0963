package app.processing;

import android.util.Size;

/** The stream settings of a surface edge. */
public final class StreamSpec {
   public final Size resolution;

   public StreamSpec(Size resolution) {
      this.resolution = resolution;
   }
}
