/*
 * Immutable credential holding an email address and its sign-in link as given.
 */
package app.auth;

/** Credential of an email address and its sign-in link. */
public final class EmailLinkCredential {
    public final String email;
    public final String link;

    public EmailLinkCredential(String email, String password, String link, String idToken, boolean isForLinking) {
        this.email = email;
        this.link = link;
    }
}
