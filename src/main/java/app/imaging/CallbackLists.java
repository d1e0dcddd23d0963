/*
 * Combines two capture callbacks into one that forwards each failure to both, first then second;
 * the list comes from Arrays.asList, so its size is fixed at two.
 */
package app.imaging;

import java.util.Arrays;
import java.util.List;

import app.dispatch.CaptureCallback;

public final class CallbackLists {
   private CallbackLists() {
   }

   /** A capture callback standing for both given callbacks, in order. */
   public static final class Combined implements CaptureCallback {
      public final List<CaptureCallback> callbacks;

      Combined(List<CaptureCallback> callbacks) {
         this.callbacks = callbacks;
      }

      @Override
      public void onCaptureFailed(Object failure) {
         // A callback that throws ends the loop, so the second one is not told; a null entry
         // throws NullPointerException here.
         for (CaptureCallback callback : callbacks) {
            callback.onCaptureFailed(failure);
         }
      }
   }

   public static CaptureCallback combine(CaptureCallback first, CaptureCallback second) {
      return new Combined(Arrays.asList(first, second));
   }
}
