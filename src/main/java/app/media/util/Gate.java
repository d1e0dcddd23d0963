package app.media.util;

import android.os.ConditionVariable;

/** A gate that waiting threads pass once it is opened. */
public final class Gate extends ConditionVariable {}
