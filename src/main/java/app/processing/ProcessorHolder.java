package app.processing;

/** Holds the capture processor of an effect pipeline. */
public final class ProcessorHolder {
    public final CaptureProcessor processor;

    public ProcessorHolder(CaptureProcessor processor) {
        this.processor = processor;
    }
}
