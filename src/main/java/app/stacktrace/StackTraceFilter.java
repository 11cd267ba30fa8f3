package app.stacktrace;

/**
 * A strategy that shortens a stack trace; the filters in this package implement it and
 * ThrowableInfo runs every trace of a cause chain through one.
 */
public interface StackTraceFilter {
    /**
     * Returns the trace to keep: the given array itself when nothing needs removing.
     */
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
