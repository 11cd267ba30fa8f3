package app.stacktrace;

import java.util.Stack;

/**
 * A representation of an exception and its causes with filtered stack traces.
 */
public class ThrowableInfo {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    /**
     * Creates a throwable info instance with the specified message, exception
     * type, stack trace, and causal exception.
     */
    public ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, ThrowableInfo cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
    
    /**
     * Returns an instance copied from a {@code Throwable} and its chain of causes,
     * or {@code null} if the throwable is {@code null}.
     */
    public static ThrowableInfo from(Throwable t, StackTraceFilter filter) {
        // Throwable.getCause() traverses down the cause chain, but we need to linearize
        // it in order to construct the throwable info instances.
        Stack<Throwable> throwables = new Stack<Throwable>();
        // The outermost throwable is pushed first, so the root cause ends up on top of the stack.
        while (t != null) {
            throwables.push(t);
            t = t.getCause();
        }
        ThrowableInfo current = null;
        // Construct the throwable info instances starting from the root cause.
        while(!throwables.isEmpty()) {
            t = throwables.pop();
            // The root cause is built first with a null cause, and each outer throwable wraps the
            // one built before it. Every stack trace goes through the filter separately.
            current = new ThrowableInfo(t.getLocalizedMessage(), t.getClass().getName(), filter.filter(t.getStackTrace()), current);
        }
        // This is the outermost throwable's info, or null when t was null and nothing was pushed.
        return current;
    }
}
