package app.reasons;

/** Why events were dropped instead of uploaded. */
public enum DropReason {
    INVALID_PAYLOD
}
