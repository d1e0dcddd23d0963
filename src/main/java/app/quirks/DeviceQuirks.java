package app.quirks;

public final class DeviceQuirks {
    private DeviceQuirks() {}

    public static final QuirkList quirks = new QuirkList();
}
