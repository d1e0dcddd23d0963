package app.results;

/** The result of a call: a value, or a FailedOutcome. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
