package app.capture;

import android.hardware.camera2.CameraCharacteristics;

import android.media.Image;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import app.jpeg.JpegStep;
import app.ops.Operation;
import app.quirks.QuirkSet;

/** Turns captured images into the requested outputs, stage by stage. */
public final class ProcessingNode {
   public final QuirkSet quirks = new QuirkSet();
   /** Set when the device needs images converted through YUV. */
   public boolean yuvRequired;
   public CaptureOutput input;
   public ProcessingStep packetStage;
   public ProcessingStep bitmapStage;
   public ProcessingStep imageStage;
   public ProcessingStep yuvStage;
   public JpegStep jpegStage;
   public Operation diskOperation;
   public Operation memoryOperation;
   public Operation cropOperation;
   /** Captured images that reached the node from its input, in order of arrival; each is closed once taken. */
   public final List<Image> images = new ArrayList<>();
   /** Capture failures that reached the node from its input's error link. */
   public final List<Object> errors = new ArrayList<>();

   public ProcessingNode(Executor executor, CameraCharacteristics characteristics) {
   }
}
