package teacherdi

import com.library.module.dalridex.data.local.AppDatabase

/** DI provider of the teacher DAO (DaggerAppComponent calls it). */
object ProvideTeacherDaoFactory {
    @JvmStatic
    fun provide(database: AppDatabase): TeacherDao = database.teacherDao()
}
