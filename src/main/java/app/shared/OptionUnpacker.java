/*
 * Fills a capture config builder from an image capture config, one use case at a time.
 */
package app.shared;

import app.dispatch.CaptureConfigBuilder;
import app.dispatch.ImageCaptureConfig;

/** Turns a use case's options into capture settings. */
public interface OptionUnpacker {
   void unpack(ImageCaptureConfig config, CaptureConfigBuilder builder);
}
