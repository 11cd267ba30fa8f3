/*
 * Closes a Closeable while respecting an exception already in flight. A close failure is added to
 * that cause as suppressed, and with no cause it propagates unchanged.
 */
package util;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class Closeables {

    public static final void closeQuietly(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable suppressed) {
                        // The close failure is recorded on cause and then swallowed, so cause
                        // stays the primary exception.
                        ExceptionsKt.addSuppressed(cause, suppressed);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
