package app.dispatch;

/** An attachment state that may be changed. */
public final class MutableAttachmentState extends AttachmentState {
}
