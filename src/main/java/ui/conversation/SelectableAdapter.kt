/*
 * Single-choice list where each row shows an item's id, title and checkbox. A tap clears every
 * selected item, marks the tapped one and passes it to onItemSelected. Selection lives in each
 * DialogItem's isSelected, so the caller's list reflects the current choice.
 */
package ui.conversation

import databinding.OptionItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dialogs.DialogItem

/**
 * A RecyclerView adapter for displaying a list of selectable options.
 */
class SelectableAdapter(
    private val items: List<DialogItem>,
    private val onItemSelected: (DialogItem) -> Unit
) : RecyclerView.Adapter<SelectableAdapter.SelectableViewHolder>() {

    inner class SelectableViewHolder(private val binding: OptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun getBinding() = binding
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val item = items[position]
        holder.getBinding().apply {
            // The id is shown with a trailing dot, for example id 3 shows "3.".
            number.text = "${item.id}."
            title.text = item.title
            checkbox.isChecked = item.isSelected
            root.setOnClickListener { view ->
                val position = holder.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // Clears every selected item, not just one, so a list that starts with several
                // selected still ends with one.
                items.forEachIndexed { index, dialogItem ->
                    if (dialogItem.isSelected) {
                        dialogItem.isSelected = false
                        notifyItemChanged(index)
                    }
                }
                item.isSelected = true
                // Redraws the tapped row before the callback runs.
                notifyItemChanged(position)
                onItemSelected(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        return SelectableViewHolder(
            OptionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
