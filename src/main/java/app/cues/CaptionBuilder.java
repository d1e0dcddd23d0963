/*
 * Collects a text cue's values in public fields and turns them into a Caption with build.
 */
package app.cues;

import android.text.SpannableStringBuilder;

/** Builds a text cue; unset values keep the "unset" markers used by Caption. */
public final class CaptionBuilder {
   /**
    * build passes this same SpannableStringBuilder, not a copy, so text appended after build
    * changes the cue that was built.
    */
   public final SpannableStringBuilder text = new SpannableStringBuilder();
   public float line = -3.4028235E38F;
   public int lineType = Integer.MIN_VALUE;
   public int lineAnchor = Integer.MIN_VALUE;
   public float position = -3.4028235E38F;
   public float size = -3.4028235E38F;
   public float textSize = -3.4028235E38F;
   public int textSizeType = Integer.MIN_VALUE;
   public int verticalType = Integer.MIN_VALUE;

   public Caption build() {
      // Values without a field here are fixed: no alignments or bitmap, positionAnchor and
      // bitmapHeight unset, window color not set, and zero shear and zIndex.
      return new Caption(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE, textSizeType, textSize, size,
            -3.4028235E38F, false, -16777216, verticalType, 0.0F, 0);
   }
}
