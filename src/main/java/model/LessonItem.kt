package model

/** One row of the lesson list: the lesson's number and whether its row is expanded. */
class LessonItem(private val lesson: Int) {
    private var expanded = false

    fun number(): Int = lesson

    fun isExpanded(): Boolean = expanded

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }
}
