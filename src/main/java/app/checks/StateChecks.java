package app.checks;

public final class StateChecks {
    private StateChecks() {}

    public static void assertState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
