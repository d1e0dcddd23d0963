package app.capture;

/** Receiver of a capture output link: mode 0 results, 1 errors. */
public final class ProcessingConsumer {
   public ProcessingConsumer(ProcessingNode node, int mode) {
   }
}
