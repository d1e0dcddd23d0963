package app.apiclient;

/** Identifies a Play services API. */
public final class ClientKey {
}
