/*
 * Two input frame formats: DEFAULT is ordinal 0 and YUV ordinal 1.
 */
package app.imaging;

/** Input frame format of a capture processor. */
public enum FrameFormat {
    DEFAULT,
    YUV
}
