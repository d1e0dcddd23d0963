package app.capture;

import java.util.List;

import app.processing.Link;

/** The capture node's output side: links for results and errors. */
public final class CaptureOutput {
   public CaptureOutput(Link output, Link error, int inputFormat, List outputFormats) {
   }
}
