package app.util;

/** A processing stage that can be released. */
public interface ReleasableStage {
    /**
     * Releases whatever the stage holds; callers must stop using it afterwards.
     */
    void release();
}
