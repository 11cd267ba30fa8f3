package com.library.module.dalridex.ui.teacher

import android.os.Bundle
import androidx.navigation.NavArgs

/** The teacher screen's nav argument: which teacher (0 Emma, 1 David, 2 Nova). */
data class TeacherFragmentArgs(val teacherId: Int = 0) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("teacherId", teacherId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TeacherFragmentArgs = TeacherFragmentArgs(bundle.getInt("teacherId", 0))
    }
}
