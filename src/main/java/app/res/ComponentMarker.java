package app.res;

/** Marks the component builders' second constructors; never instantiated. */
public final class ComponentMarker {
    private ComponentMarker() {
    }
}
