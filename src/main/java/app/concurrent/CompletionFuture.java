package app.concurrent;

import app.futures.AsyncResult;

import java.util.concurrent.CompletableFuture;

/** A future completed from outside, usually through a {@link Completer}. */
public class CompletionFuture extends CompletableFuture<Object> implements AsyncResult {}
