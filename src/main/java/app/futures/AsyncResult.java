package app.futures;

import java.util.concurrent.Future;

/** A result that becomes available later. */
public interface AsyncResult extends Future<Object> {}
