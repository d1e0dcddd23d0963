/*
 * Holds a subtitle region's placement, sizes and text size as immutable values, set once in the
 * constructor. Position, line, width, height and text size are floats in Caption's units; the line
 * type, line anchor, text size type and vertical type are ints in Caption's types. Nothing here
 * checks their ranges.
 */
package app.subtitles;

/** Placement of a subtitle region, in the units and types Caption uses. */
public final class RegionStyle {
   public final float position;
   public final float line;
   public final int lineType;
   public final int lineAnchor;
   public final float width;
   public final float height;
   public final int textSizeType;
   public final float textSize;
   public final int verticalType;

   public RegionStyle(float position, float line, int lineType, int lineAnchor, float width, float height, int textSizeType, float textSize,
         int verticalType) {
      this.position = position;
      this.line = line;
      this.lineType = lineType;
      this.lineAnchor = lineAnchor;
      this.width = width;
      this.height = height;
      this.textSizeType = textSizeType;
      this.textSize = textSize;
      this.verticalType = verticalType;
   }
}
