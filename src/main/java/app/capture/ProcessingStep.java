package app.capture;

/** One stage of the processing node. */
public final class ProcessingStep {
}
