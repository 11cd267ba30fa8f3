package app.stacktrace;

/**
 * A composite {@code StackTraceFilter} that applies a sequence of other filters
 * and may apply a {@code HeadTailStackTraceFilter} if the other filters do not
 * reduce the stack trace length far enough.
 */
public class CompositeStackTraceFilter implements StackTraceFilter {

    public final HeadTailStackTraceFilter headTailTrimmer;
    public final int limit;
    public final StackTraceFilter[] filters;
    
    /**
     * Creates a composite filter with the specified limit and filters.
     */
    public CompositeStackTraceFilter(int limit, StackTraceFilter...filters) {
        this.limit = limit;
        this.filters = filters;
        this.headTailTrimmer = new HeadTailStackTraceFilter(limit);
    }

    /**
     * Returns the filtered stack trace, or the original trace if the stack trace limit
     * has already been reached.
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        // Don't filter traces that are already below the limit.
        if (stackTrace.length <= limit) {
            return stackTrace;
        }
        // Apply the filters to the original trace until a result is below the limit.
        StackTraceElement[] result = stackTrace;
        // Each filter gets the unfiltered input, not the previous result, so filters never
        // compound. A later filter's result replaces an earlier one that was still over the limit.
        for (StackTraceFilter filter : filters) {
            if (result.length <= limit)
                break;
            result = filter.filter(stackTrace);
        }
        // If the stack trace is still over the limit, trim it from both ends.
        if (result.length > limit) {
            // Fallback that, for a non-negative limit, keeps the result to at most limit elements
            // whatever the other filters returned. With no filters, only this step applies.
            result = headTailTrimmer.filter(result);
        }
        return result;
    }
}
