package app.components;

/** An opaque key naming a component dependency. */
public final class QualifiedKey {
}
