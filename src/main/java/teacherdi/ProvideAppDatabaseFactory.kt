package teacherdi

import android.content.Context
import com.library.module.dalridex.data.local.AppDatabase

/** DI provider of the teacher database: one per process. */
object ProvideAppDatabaseFactory {
    @JvmStatic
    fun provide(context: Context): AppDatabase = AppDatabase.getInstance(context)
}
