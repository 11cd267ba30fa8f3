/*
 * Shows listening items as RecyclerView rows, each with a title, a Glide-loaded image, a favorite
 * toggle and a click that hands the item to the constructor's callback. When a new list is
 * submitted, ListAdapter works out row changes through itemDiffCallback. onCreateViewHolder
 * inflates one binding per holder, and onBindViewHolder fills that binding through
 * ItemViewHolder.bind.
 */
package app.listening

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obvara.pelvetec.data.ListeningItem
import pelvetec.R.drawable as PelveTecDrawables
import pelvetec.binding.PelveTecItemBinding
import app.listening2.FavoritesManager

class ListeningItemAdapter(
    private val callback: (ListeningItem) -> Unit
) : ListAdapter<ListeningItem, RecyclerView.ViewHolder>(itemDiffCallback) {

    companion object {
        /** Items match by ID; contents match only when they are the same instance */
        private val itemDiffCallback = object : DiffUtil.ItemCallback<ListeningItem>() {
            override fun areItemsTheSame(oldItem: ListeningItem, newItem: ListeningItem): Boolean =
                oldItem.id == newItem.id

            // Comparing by identity means an equal but newly built item with the same id still
            // counts as changed, so its row is rebound.
            override fun areContentsTheSame(oldItem: ListeningItem, newItem: ListeningItem): Boolean =
                oldItem === newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PelveTecItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of currentList leaves the holder untouched instead of throwing.
        val item = currentList.getOrNull(position) ?: return
        (holder as? ItemViewHolder)?.bind(item)
    }

    /**
     * Declared inner so its click handler can reach the adapter's callback.
     */
    inner class ItemViewHolder(
        private val binding: PelveTecItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are reused for other items, so every piece of view state is set again here for
         * the new item.
         */
        fun bind(item: ListeningItem) {
            binding.title.text = item.title

            // Load image
            com.bumptech.glide.Glide.with(binding.image)
                .load(item.image)
                .into(binding.image)

            // Click listener
            binding.root.setOnClickListener {
                onItemClick(item)
            }

            // Favorite button
            FavoritesManager.bind(
                binding.fav,
                item.id,
                PelveTecDrawables.listening_practice_ic_un_fav_small,
                PelveTecDrawables.listening_practice_ic_fav_small
            )
        }

        private fun onItemClick(item: ListeningItem) {
            callback(item)
        }
    }
}
