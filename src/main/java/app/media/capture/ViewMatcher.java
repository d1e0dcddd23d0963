package app.media.capture;

/** The view test of the capture classes; one with app.common.ViewMatcher. */
public interface ViewMatcher extends app.common.ViewMatcher {
}
