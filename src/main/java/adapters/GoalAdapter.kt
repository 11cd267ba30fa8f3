/*
 * Lists goals as checkable rows and keeps the one selected goal's id in the adapter itself. The
 * screen sets the goals and starting selection through submitGoals, taps change the selection, and
 * the screen reads the result back through selectedId().
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.learn.binding.GoalItemBinding
import entity.Goal

/** The goal picker's rows: one checkable goal each, a single one checked (the selected goal). */
class GoalAdapter : RecyclerView.Adapter<GoalAdapter.GoalViewHolder>() {

    private var goals: List<Goal> = emptyList()
    /**
     * This may hold an id that no listed goal has, and then no row shows checked.
     */
    private var selectedId: Long? = null

    fun submitGoals(goals: List<Goal>, selectedId: Long?) {
        this.goals = goals
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    /** The checked goal's id, or null when none is checked. */
    fun selectedId(): Long? = selectedId

    override fun getItemCount(): Int = goals.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        GoalViewHolder(GoalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: GoalViewHolder, position: Int) {
        val goal = goals[position]
        holder.binding.root.apply {
            text = goal.goal
            isChecked = goal.id == selectedId
            // A tap only changes the local selection and does not call back to the screen. Every
            // row is rebound so the previously checked row loses its check.
            setOnClickListener {
                selectedId = goal.id
                notifyDataSetChanged()
            }
        }
    }

    class GoalViewHolder(val binding: GoalItemBinding) : RecyclerView.ViewHolder(binding.root)
}
