package app.camera;

public final class Failures {
    private Failures() {}

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
