package app.capture;

/** Receiver of a capture output link: mode 0 results, 1 errors. */
public final class ProcessingConsumer {
   public final ProcessingNode node;
   public final int mode;

   public ProcessingConsumer(ProcessingNode node, int mode) {
      this.node = node;
      this.mode = mode;
   }
}
