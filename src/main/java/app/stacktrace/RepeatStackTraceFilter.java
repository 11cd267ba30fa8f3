package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * Removes repeated cycles of elements that exceed the specified number of repeats.
 * 
 * Repetition filtering works from the first element of each repetition.
 * <pre>
 * Input:                     d c b a b a b a b a
 * RepeatStackTraceFilter(0): d c b a
 * RepeatStackTraceFilter(1): d c b a
 * RepeatStackTraceFilter(2): d c b a b a
 * RepeatStackTraceFilter(3): d c b a b a b a
 * </pre>
 */
public class RepeatStackTraceFilter implements StackTraceFilter {

    public final int limit;

    /**
     * Creates a repetition filter with the specified limit on the number
     * of repeats of a cycle in the stack trace.
     */
    public RepeatStackTraceFilter(int limit) {
        this.limit = limit;
    }
    
    /**
     * Returns whether the elements from {@code firstOffset} up to {@code secondOffset}
     * are repeated directly starting at {@code secondOffset}.
     */
    public static boolean isRepeatAt(StackTraceElement[] stackTrace, int firstOffset, int secondOffset) {
        int length = secondOffset - firstOffset;
        if (secondOffset + length > stackTrace.length) {
            return false;
        }
        for (int i = 0; i < length ; i++) {
            if (!stackTrace[firstOffset + i].equals(stackTrace[secondOffset + i])) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Removes repeats of a cycle in the stack trace beyond {@code maxRepeats} occurrences.
     */
    public static StackTraceElement[] removeRepeats(StackTraceElement[] stackTrace, int maxRepeats) {
        // Maps each visited stack trace element to the index where it was last visited.
        Map<StackTraceElement, Integer> elementOccurrence = new HashMap<StackTraceElement, Integer>();
        // A buffer for the stack trace elements that we have included.
        StackTraceElement[] trimmed = new StackTraceElement[stackTrace.length];
        // repeatCount includes the first occurrence, which is already written. So maxRepeats of 0
        // and 1 both keep a single copy of a cycle.
        int trimmedOffset = 0, repeatCount = 1;
        for (int i = 0; i < stackTrace.length; i++) {
            StackTraceElement element = stackTrace[i];
            Integer lastOccurrence = elementOccurrence.get(element);
            int current = i;
            // A cycle counts only when the whole span since the element's last occurrence repeats
            // right here. A partial copy at the end of the trace is written element by element.
            if (lastOccurrence != null && isRepeatAt(stackTrace, lastOccurrence, i)) {
                // The sequence since the last occurrence of the element repeats here.
                int length = i - lastOccurrence;
                if (repeatCount < maxRepeats) {
                    // Need to write elements out as long as we have less than the
                    // maximum number of repeats.
                    System.arraycopy(stackTrace, i, trimmed, trimmedOffset, length);
                    trimmedOffset += length;
                    repeatCount += 1;
                }
                // Skips the rest of the repeated cycle, and the -1 offsets the loop increment. For
                // d c b a b a with the repeat found at index 4 and length 2, the next index
                // checked is 6.
                i = i + length - 1;
            } else {
                // A new sequence, just write out the element.
                trimmed[trimmedOffset++] = stackTrace[i];
                // Any element that does not start a repeat ends the current run of repeats.
                repeatCount = 1;
            }
            // Stores the index where this cycle started, not the advanced i, so the next
            // comparison measures the same cycle length.
            elementOccurrence.put(element, current);
        }
        // Copy the trimmed stack trace into an array of the correct size.
        StackTraceElement[] truncated = new StackTraceElement[trimmedOffset];
        System.arraycopy(trimmed, 0, truncated, 0, trimmedOffset);
        return truncated;
    }
    
    /**
     * Returns the de-duplicated stack trace, or the original trace if no
     * elements were removed.
     */
    @Override
    public StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        StackTraceElement[] result =  removeRepeats(stackTrace, limit);
        // When no element was removed, the input array itself is returned, never an equal-length
        // copy.
        return result.length < stackTrace.length ? result : stackTrace;
    }
    
}
