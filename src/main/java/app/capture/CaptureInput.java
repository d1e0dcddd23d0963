package app.capture;

import android.util.Size;

import java.util.List;

import app.dispatch.CaptureCallback;
import app.dispatch.DeferredSurface;
import app.processing.Link;

/** The capture node's input side: its surfaces, capture callbacks and links to its consumers. */
public final class CaptureInput {
   public final List outputFormats;
   public final Link primaryLink;
   public final Link secondaryLink;
   public CaptureCallback primaryCallback;
   public CaptureCallback secondaryCallback;
   public DeferredSurface surface;
   public DeferredSurface secondarySurface;
   public DeferredSurface postviewSurface;

   public CaptureInput(Size size, int inputFormat, List outputFormats, boolean nativeReader, Link primaryLink, Link secondaryLink) {
      this.outputFormats = outputFormats;
      this.primaryLink = primaryLink;
      this.secondaryLink = secondaryLink;
   }
}
