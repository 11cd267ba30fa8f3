/*
 * Supplies exactly one row, a TextView header holding the adapter's text. setText replaces the
 * text and refreshes only that row.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds

class HomeSubtitleAdapter(
    @JvmField var text: String
) : RecyclerView.Adapter<HomeSubtitleAdapter.SubtitleHolder>() {

    class SubtitleHolder(val subtitleView: TextView) : RecyclerView.ViewHolder(subtitleView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubtitleHolder {
        /**
         * The cast requires the layout's root view to be a TextView, or inflation fails here.
         */
        val view = LayoutInflater
            .from(parent.context)
            .inflate(LayoutIds.item_home_subtitle_header, parent, false) as TextView

        return SubtitleHolder(view)
    }

    override fun onBindViewHolder(holder: SubtitleHolder, position: Int) {
        holder.subtitleView.text = text
    }

    override fun getItemCount(): Int {
        return 1
    }

    fun setText(text: String) {
        this.text = text
        // Row 0 is the only row, so only it needs to be rebound.
        this.notifyItemChanged(0)
    }
}
