package di.entry

import android.content.Context
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

/**
 * Callers may pass any Context; only its application context is used.
 */
object EntryPointAccessor {
    // Resolves the entry point through the application context.
    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T =
        EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
}
