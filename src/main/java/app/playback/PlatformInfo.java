package app.playback;

/** Which platform value to report: 23 target SDK, 24 minimum SDK, 25 form factor, other installer. */
public final class PlatformInfo {
    public final int type;

    public PlatformInfo(int type) {
        this.type = type;
    }
}
