package app.stacktrace;

/**
 * A {@code StackTraceFilter} that keeps and concatenates the first and last
 * elements of the stack trace so that at most {@code limit} elements remain.
 */
public class HeadTailStackTraceFilter implements StackTraceFilter {

    public final int limit;

    /**
     * Creates a head-tail filter with the specified stack trace length limit.
     * The elements in the middle of a longer stack trace will be removed.
     */
    public HeadTailStackTraceFilter(int limit) {
        this.limit = limit;
    }

    /**
     * Returns the head-tail filtered stack trace, or the original trace if
     * is already within the stack trace limit.
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= limit) {
            return stackTrace;
        }
        // Use the first ceil(limit/2) and the last floor(limit/2) elements.
        final int tailSize = limit / 2;
        final int headSize = limit - tailSize;
        // The result always has exactly limit elements, since headSize plus tailSize equals limit.
        StackTraceElement[] filtered = new StackTraceElement[this.limit];
        System.arraycopy(stackTrace, 0, filtered, 0, headSize);
        System.arraycopy(stackTrace, stackTrace.length - tailSize, filtered, headSize, tailSize);
        return filtered;
    }

}
