package app.notification2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import app.res.DrawableIds

/**
 * The adapter never changes the list, and adapter positions index straight into it.
 */
internal class NotificationAdapter(
    private val notifications: List<NotificationItem>,
    private val onItemClick: (NotificationItem) -> Unit
) : RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>() {

    inner class NotificationViewHolder(
        val binding: NotificationItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is NO_POSITION (-1) while an update is pending or the
                // holder is unbound. Indexing with it would throw.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(notifications[position])
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = NotificationItemBinding.inflate(inflater, parent, false)
        return NotificationViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: NotificationViewHolder,
        position: Int
    ) {
        val item = notifications[position]
        holder.binding.run {
            txtNotificationTitle.setText(item.titleResId)
            txtNotificationDesc.setText(item.descriptionResId)

            // A read item hides the unread dot, dims its title to half alpha and uses the "seen"
            // background.
            imgDot.visibility = if (item.isRead) View.GONE else View.VISIBLE

            if (item.isRead) {
                txtNotificationTitle.alpha = 0.5f
                itemsContainer.setBackgroundResource(DrawableIds.notif_item_bg_seen)
            } else {
                itemsContainer.setBackgroundResource(DrawableIds.notif_item_bg)
            }
        }
    }

    override fun getItemCount(): Int = notifications.size
}
