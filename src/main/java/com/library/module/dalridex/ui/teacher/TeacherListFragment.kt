/*
 * Lets the user pick one of three teacher boxes and opens that teacher's chat. The index of the
 * clicked box is kept in teacherId and passed on through TeacherFragmentArgs. Next stays disabled
 * until a box is clicked, and Back closes the hosting activity.
 */
package com.library.module.dalridex.ui.teacher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.dalridex.ui.TeacherListBinding
import app.navigation.safeNavigateTo
import app.resource.ViewIds

/** The three teachers; the checked one opens its chat (TeacherFragment with its teacherId). */
class TeacherListFragment : Fragment() {

    private var binding: TeacherListBinding? = null
    /**
     * -1 means no choice yet. The field outlives the view, but onViewCreated disables Next again,
     * so a new view needs a fresh pick before navigating.
     */
    private var teacherId = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TeacherListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            val teachers = listOf(b.teacher1, b.teacher2, b.teacher3)
            b.next.isEnabled = false
            teachers.forEachIndexed { index, box ->
                // Single choice: checking one teacher unchecks the others.
                box.setOnClickListener {
                    teacherId = index
                    teachers.forEachIndexed { i, other -> other.isChecked = i == index }
                    b.next.isEnabled = true
                }
            }
            // Finishes the whole hosting activity rather than navigating up.
            b.back.setOnClickListener { activity?.finish() }
            b.next.setOnClickListener {
                // Guards against the unset -1 even though Next is enabled only after a pick.
                if (teacherId >= 0) safeNavigateTo(TeacherListDirections) { toTeacher(teacherId) }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}

internal object TeacherListDirections {
    fun toTeacher(teacherId: Int): NavDirections = object : NavDirections {
        override val actionId = ViewIds.ai_teacher_action_ai_teacher_teacherlistfragment_to_ai_teacher_teacherfragment
        // The box index becomes teacherId in the bundle; for example, the third box gives 2.
        override val arguments = TeacherFragmentArgs(teacherId).toBundle()
    }
}
