/*
 * JPEG encoding stage constructed from a QuirkSet of device quirks.
 */
package app.jpeg;

import app.quirks.QuirkSet;

/** The JPEG encoding stage of the processing node. */
public final class JpegStep {
   public JpegStep(QuirkSet quirks) {
   }
}
