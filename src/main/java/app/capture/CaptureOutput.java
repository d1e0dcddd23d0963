package app.capture;

import java.util.List;

import app.processing.Link;

/** The capture node's output side: links for results and errors. */
public final class CaptureOutput {
   public final Link output;
   public final Link error;

   public CaptureOutput(Link output, Link error, int inputFormat, List outputFormats) {
      this.output = output;
      this.error = error;
   }
}
