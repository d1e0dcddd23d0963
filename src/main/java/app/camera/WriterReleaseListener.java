package app.camera;

import android.media.ImageWriter;

/** Told when an image writer releases an image. */
public interface WriterReleaseListener extends ImageWriter.OnImageReleasedListener {}
