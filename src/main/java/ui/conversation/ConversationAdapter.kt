/*
 * Shows a dialogue in a RecyclerView with two row layouts: women's rows for gender "f" and men's
 * rows for any other value. The row whose message has isSpeaker set is highlighted with the
 * selected avatar, 20sp text, a 1.4x scaled image and a visible animation. Its "your turn" marker
 * appears only when selectedIndex matches that row's side, 0 for women and 1 for men.
 * selectSpeaker and setSelectedIndex change state and then redraw every row.
 */
package ui.conversation

import lingo.R.drawable as Drawables
import databinding.ManItemBinding
import databinding.WomanItemBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velberel.module.libraryconversationlingo.models.Conversation

class ConversationAdapter(
    private val messages: List<Conversation>,
    private var selectedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = messages.size

    /**
     * View type 0 is the woman layout and 1 is the man layout; the match is case-sensitive, so "F"
     * gives 1.
     */
    override fun getItemViewType(position: Int): Int = if (messages[position].gender == "f") 0 else 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // The holder class follows the view type from getItemViewType, so one of the two branches
        // always matches.
        if (holder is WomanViewHolder) {
            holder.bind(message)
        } else if (holder is ManViewHolder) {
            holder.bind(message)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            WomanViewHolder(WomanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            ManViewHolder(ManItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    inner class WomanViewHolder(private val binding: WomanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: Conversation) {
            // Reset state for recycled views
            binding.animationView.isVisible = false
            binding.textView.textSize = 14f
            binding.imageView.scaleX = 1.0f
            binding.imageView.scaleY = 1.0f

            // The image and yourTurn are set in both branches, so they need no reset above.
            if (message.isSpeaker) {
                binding.imageView.setImageResource(Drawables.img_woman_s_selected)
                binding.animationView.isVisible = true
                binding.textView.textSize = 20f
                binding.imageView.scaleX = 1.4f
                binding.imageView.scaleY = 1.4f
                // Example: a speaking woman with selectedIndex 0 shows the marker; with
                // selectedIndex 1 it stays hidden.
                binding.yourTurn.isVisible = (selectedIndex == 0)
            } else {
                binding.imageView.setImageResource(Drawables.img_woman_l_unselected)
                binding.yourTurn.isVisible = false
            }
            binding.textView.text = message.message
        }
    }

    inner class ManViewHolder(private val binding: ManItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(message: Conversation) {
            // Reset state for recycled views
            binding.animationView.isVisible = false
            binding.textView.textSize = 14f
            binding.imageView.scaleX = 1.0f
            binding.imageView.scaleY = 1.0f

            if (message.isSpeaker) {
                binding.imageView.setImageResource(Drawables.img_man_s_selected)
                binding.animationView.isVisible = true
                binding.textView.textSize = 20f
                binding.imageView.scaleX = 1.4f
                binding.imageView.scaleY = 1.4f
                // The men's side shows the marker only when selectedIndex is 1.
                binding.yourTurn.isVisible = (selectedIndex == 1)
            } else {
                binding.imageView.setImageResource(Drawables.img_man_l_unselected)
                binding.yourTurn.isVisible = false
            }
            binding.textView.text = message.message
        }
    }

    fun selectSpeaker(position: Int) {
        // This changes the shared Conversation objects, leaving exactly one speaker; an
        // out-of-range position throws after every flag has already been cleared.
        messages.forEach { it.isSpeaker = false }
        messages[position].isSpeaker = true
        // A full refresh, because both the previous speaker's row and the new one change.
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        // Every speaker row may change marker visibility, so all rows are redrawn.
        notifyDataSetChanged()
    }

    companion object
}
