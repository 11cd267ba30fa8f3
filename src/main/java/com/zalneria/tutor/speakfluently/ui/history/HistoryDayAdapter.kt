/*
 * Shows LearningDay items as calendar cells through a ListAdapter. submitList diffs each new list
 * against the old one with DIFF. onCreateViewHolder inflates a day cell, and onBindViewHolder
 * hands the item at that position to DayHolder.bind, which fills the texts and sends taps back
 * through the onDay callback given to the constructor.
 */
package com.zalneria.tutor.speakfluently.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemHistoryDayBinding
import app.model2.LearningDay

/** The calendar's days: day number, weekday, a mark on today; a tap reports the day and its index. */
class HistoryDayAdapter(
    private val onDay: (LearningDay, Int) -> Unit
) : ListAdapter<LearningDay, HistoryDayAdapter.DayHolder>(DIFF) {

    inner class DayHolder(private val binding: ListItemHistoryDayBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(day: LearningDay) {
            binding.dayName.text = day.day
            binding.dayOfWeek.text = day.dayOfWeek
            // INVISIBLE rather than GONE keeps the mark's space, so cells with and without today
            // keep the same layout.
            binding.today.visibility = if (day.isToday) View.VISIBLE else View.INVISIBLE
            // bindingAdapterPosition is read when the tap happens, not at bind time, so the index
            // follows the day's current place after items shift; during a pending update it can be
            // RecyclerView.NO_POSITION (-1).
            binding.root.setOnClickListener { onDay(day, bindingAdapterPosition) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(ListItemHistoryDayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) = holder.bind(getItem(position))

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<LearningDay>() {
            // Days are matched by their time, so a changed day is rebound in place rather than
            // removed and re-added; equals then decides whether it needs rebinding.
            override fun areItemsTheSame(oldItem: LearningDay, newItem: LearningDay) = oldItem.time == newItem.time
            override fun areContentsTheSame(oldItem: LearningDay, newItem: LearningDay) = oldItem == newItem
        }
    }
}
