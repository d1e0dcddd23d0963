package app.livedata;

import app.collections.LinkedMap;

/** Live data that takes its value from the sources added to it. */
public class MediatorData extends androidx.lifecycle.c0_2 {
  public final LinkedMap sources = new LinkedMap();
  /** The number of active observers; sources are observed only while it is positive. */
  public int activeCount;
}
