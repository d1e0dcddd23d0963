/*
 * Collects the output surfaces the processor will draw both camera inputs into, keeping them in
 * the order they arrive.
 */
package app.surfaces;

import java.util.ArrayList;
import java.util.List;

/** Draws two camera inputs into output surfaces; receives each output surface once created. */
public final class DualSurfaceProcessor {
   public final List<Object> outputs = new ArrayList<>();

   public void onOutputSurface(Object output) {
      // Adds every call, so the same surface given twice is listed twice.
      outputs.add(output);
   }
}
