package app.concurrent;

import app.async.ListenableResult;

import java.util.concurrent.CompletableFuture;

/** A result completed by its producer, which others can watch. */
public class ResultProvider extends CompletableFuture<Object> implements ListenableResult {
}
