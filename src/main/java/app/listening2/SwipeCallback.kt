/*
 * Lets a RecyclerView item be dragged in any direction and forwards each move, and the end of the
 * drag, to a Listener. Long-press dragging is off, so a drag starts only when startDrag is called
 * on the ItemTouchHelper.
 */
package app.listening2

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

internal class SwipeCallback(private val adapter: Listener) :
    ItemTouchHelper.Callback() {
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {

    }

    override fun clearView(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ) {
        super.clearView(recyclerView, viewHolder)
        // super runs first to reset the item view before the listener is told the drag ended.
        adapter.onDragFinished(viewHolder)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.onMove(viewHolder.bindingAdapterPosition, target.absoluteAdapterPosition)
        // Returning true tells ItemTouchHelper the move happened.
        return true
    }

    interface Listener {
        fun onMove(srcPosition: Int, destPosition: Int)

        fun onDragFinished(viewHolder: RecyclerView.ViewHolder)
    }
}
