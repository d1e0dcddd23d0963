package app.ops;

/** A post-processing operation slot of the processing node. */
public class Operation {
}
