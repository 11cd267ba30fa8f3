package di.entry

import android.content.Context

/**
 * Callers may pass any Context; only its application context is used.
 */
object EntryPointAccessor {
    // Resolves the entry point through the application context.
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T =
        Nc.a_2.a(Rc.a_2.a(context.applicationContext), entryPoint)
}
