/*
 * Holds one touch event's times and action together with the MotionEvent it came from.
 */
package touch

import android.view.MotionEvent

class PointerEvent(
    val eventTime: Long,
    val downTime: Long,
    val action: Int,
    val event: MotionEvent,
) : TeacherViewModel
