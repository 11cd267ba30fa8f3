/*
 * Renders a chat as a RecyclerView list, picking an outgoing or incoming bubble layout for each
 * message by its sender. getItemViewType maps the sender to 0 or 1, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder passes the message to the shared bind step. Incoming
 * bubbles also get a report button that opens a dropdown popup, which shows a thanks toast and
 * closes when tapped.
 */
package chat.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dalridex.ui.IncomingMessageBinding
import app.dalridex.ui.OutgoingMessageBinding
import app.dalridex.ui.ReportWindowBinding
import app.resource.StringIds
import chat.model.ChatMessage
import chat.model.MessageSender
import java.text.SimpleDateFormat
import java.util.Locale

class MessageListAdapter : ListAdapter<ChatMessage, MessageListAdapter.MessageViewHolder>(ChatMessage.diffCallback) {

    /**
     * Holds the shared bind step; subclasses only point it at the text and time views of their own
     * binding.
     */
    abstract class MessageViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        abstract val messageView: TextView
        abstract val timeView: TextView

        open fun bindMessage(message: ChatMessage) {
            messageView.text = message.content
            // Formats the timestamp as 24-hour hours:minutes in the device locale, e.g. 14:05; a
            // new formatter is built on every bind.
            timeView.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(message.timestamp)
        }


    }

    class UserMessageViewHolder(private val binding: OutgoingMessageBinding) : MessageViewHolder(binding.root) {
        override val messageView: TextView get() = binding.message
        override val timeView: TextView get() = binding.time
    }

    class AiMessageViewHolder(private val binding: IncomingMessageBinding) : MessageViewHolder(binding.root) {
        override val messageView: TextView get() = binding.message
        override val timeView: TextView get() = binding.time

        override fun bindMessage(message: ChatMessage) {
            super.bindMessage(message)
            // Set again on every bind, so a recycled holder replaces its listener rather than
            // adding one.
            binding.report.setOnClickListener(::showReportMenu)
        }

        companion object {
            fun showReportMenu(anchor: View) {
                PopupWindow(anchor.context).run {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // With a background drawable set, this lets a touch outside the popup dismiss
                    // it.
                    isOutsideTouchable = true
                    contentView = ReportWindowBinding.inflate(LayoutInflater.from(anchor.context)).root.apply {
                        // Inside apply, this is the inflated root and this@run the popup, so the
                        // whole content is one tap target.
                        setOnClickListener { onReportClicked(this, this@run, it) }
                    }
                    showAsDropDown(anchor)
                }
            }

            private fun onReportClicked(anchor: AppCompatTextView, popupWindow: PopupWindow, view: View) {
                Toast.makeText(anchor.context, StringIds.ai_teacher_thanks_report, Toast.LENGTH_LONG).show()
                popupWindow.dismiss()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A missing position falls back to AI, giving type 0, the incoming layout.
        return when (currentList.getOrNull(position)?.sender ?: MessageSender.AI) {
            MessageSender.AI -> 0
            MessageSender.USER -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any type other than 1 builds the incoming holder, matching the 0 above.
            1 -> UserMessageViewHolder(OutgoingMessageBinding.inflate(layoutInflater, parent, false))
            else -> AiMessageViewHolder(IncomingMessageBinding.inflate(layoutInflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        // Positions outside currentList are skipped, so the holder keeps its old content.
        currentList.getOrNull(position)?.let { holder.bindMessage(it) }
    }

}
