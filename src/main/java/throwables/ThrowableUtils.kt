/*
 * Gives overridable access to Throwable's suppressed-exception methods through reflection and
 * supplies the default stack-trace strategy. The Method lookups are held in ReflectionCache and
 * shared by every instance.
 */
package throwables

import java.lang.reflect.Method
import stacktrace.DefaultStackTraceStrategy
import stacktrace.StackTraceStrategy

abstract class ThrowableUtils {

    /**
     * Returns an empty list when the method is absent or returns null; otherwise the returned
     * array is wrapped as a list.
     */
    open fun getSuppressedExceptions(exception: Throwable): List<Throwable> {
        return ReflectionCache.getSuppressedMethod
            ?.invoke(exception)
            ?.let { (it as Array<Throwable>).asList() }
            .orEmpty()
    }

    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        // Does nothing when no addSuppressed(Throwable) method was found.
        ReflectionCache.addSuppressedMethod
            ?.invoke(cause, exception)
    }

    open fun createStrategy(): StackTraceStrategy = DefaultStackTraceStrategy()

    // Throwable's suppressed-exception methods, looked up once by reflection
    object ReflectionCache {
        val getSuppressedMethod: Method? = Throwable::class.java.methods.find { it.name == "getSuppressed" }
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find { it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java }
    }
}
