package chat.ui

import com.library.module.dalridex.ui.teacher.TeacherFragment
import teacherdi.TeacherDao

/** Hands the teacher screen its DAO (the member injection DaggerAppComponent performs). */
object TeacherFragmentMembersInjector {
    @JvmStatic
    fun injectTeacherDao(fragment: TeacherFragment, teacherDao: TeacherDao) {
        fragment.messageDao = teacherDao
    }
}
