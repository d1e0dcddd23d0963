package selection;

/** The constraints the track selector applies. */
public class SelectionParameters {
}
