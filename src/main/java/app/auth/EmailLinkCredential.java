package app.auth;

/** Email credential: a password or a sign-in link. */
public final class EmailLinkCredential {
    public final String email;
    public final String password;
    public final String link;
    public final String idToken;
    public final boolean isForLinking;

    public EmailLinkCredential(String email, String password, String link, String idToken, boolean isForLinking) {
        this.email = email;
        this.password = password;
        this.link = link;
        this.idToken = idToken;
        this.isForLinking = isForLinking;
    }
}
