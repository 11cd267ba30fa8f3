/*
 * Shows language codes as rows with a localized name and a round flag image, with a text filter
 * and one highlighted selection. The adapter keeps the full list plus a filtered view, and
 * binding, item count and clicks all index the filtered view, so positions always refer to what is
 * on screen. A tap stores the code in selectedKey and languageData, turns the tapped row green and
 * passes the code to onLanguageSelected. Later binds repaint the highlight by comparing each row's
 * code with selectedKey. Names come from Locale.getDisplayName, in displayLanguage when it is
 * given and otherwise in the language itself.
 */
package app.wordlist.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds
import androidx.appcompat.content.res.AppCompatResources
import coil.imageLoader
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import java.util.Locale

/**
 * Each entry of languageDatas is used both as a Locale language and as a drawable resource name,
 * so the code "fr" gets its flag only if a drawable named fr exists.
 */
class LanguageAdapter(
    languageDatas: List<String>,
    var selectedKey: String?,
    private val displayLanguage: String? = null,
    private val onLanguageSelected: ((String) -> Unit)?
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Never reassigned, so every filter call starts from the full list and successive queries do
     * not narrow each other.
     */
    private val allLanguages: List<String> = languageDatas
    private var filteredLanguages: List<String> = languageDatas
    private var searchQuery: String? = null
    /**
     * Set only by a row tap; reading it before any tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var languageData: String

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(ViewIds.txt_lang)
        val flagView: ImageView = view.findViewById(ViewIds.img_flag)
        val rootLayout: RelativeLayout = view.findViewById(ViewIds.rl_root)
        val progressBar: ProgressBar = view.findViewById(ViewIds.row_progress)
        val context: Context = view.context

        init {
            view.setOnClickListener {
                val pos: Int = this.absoluteAdapterPosition
                // absoluteAdapterPosition is NO_POSITION while the item is being removed or not
                // yet laid out, and indexing with it would throw.
                if (pos != RecyclerView.NO_POSITION) {
                    // Only the tapped row is repainted here; other rows pick up the new
                    // selectedKey the next time they are bound.
                    rootLayout.setBackgroundResource(DrawableIds.lingo_btn_box_green_s)
                    languageData = filteredLanguages[pos]
                    selectedKey = languageData
                    onLanguageSelected?.invoke(filteredLanguages[pos])
                }
            }
        }

        fun bindLanguage(languageData: String) {
            // For example, "de" with displayLanguage "en" shows "German"; with displayLanguage
            // null it shows the name in German itself.
            val locale: Locale = Locale(languageData)
            val displayLocale: Locale =
                if (displayLanguage != null) Locale(displayLanguage) else locale
            nameView.text = locale.getDisplayName(displayLocale)
            try {
                // getIdentifier returns 0 when no drawable has this name; any exception from the
                // lookup or the image request is caught and printed, so the row still gets its
                // name and background.
                val resId: Int = context.resources.getIdentifier(languageData, "drawable", context.packageName)
                val drawable: Drawable? = AppCompatResources.getDrawable(context, resId)
                val imageLoader = flagView.context.imageLoader
                // Coil loads the drawable asynchronously into flagView with a 750 ms crossfade, a
                // circle crop and fill scaling.
                val requestBuilder = ImageRequest.Builder(flagView.context).data(drawable).target(flagView)
                requestBuilder.crossfade(750)
                requestBuilder.transformations(CircleCropTransformation())
                requestBuilder.scale(Scale.FILL)
                imageLoader.enqueue(requestBuilder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Holders are recycled, so the background is reset first; otherwise a row could keep
            // the green box of the item it showed before.
            rootLayout.setBackgroundResource(DrawableIds.btn_box_inactive)
            if (selectedKey != null && languageData == selectedKey) {
                rootLayout.setBackgroundResource(DrawableIds.lingo_btn_box_green_s)
            }
        }
    }

    /**
     * Matching is a case-insensitive substring test on the same display name bindLanguage shows,
     * so with "en" as displayLanguage the query "ger" keeps "de" ("German"). An empty query
     * restores the full list, and notifyDataSetChanged rebinds every row.
     */
    fun filter(query: String) {
        filteredLanguages = if (query.isEmpty()) {
            allLanguages
        } else {
            searchQuery = query
            allLanguages.filter { languageData: String ->
                val htmlLocale: Locale = Locale(languageData)
                val displayHtmlLocale: Locale =
                    if (displayLanguage != null) Locale(displayLanguage) else htmlLocale
                val regionName: String = htmlLocale.getDisplayName(displayHtmlLocale)
                regionName.contains(query, ignoreCase = true)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Index in the full list, not the filtered one: for ["en", "de", "fr"] with selectedKey "de"
     * it is 1 even while a filter shows "de" at position 0. Null when nothing is selected or the
     * key is not in the list.
     */
    val selectedPosition: Int?
        get() {
            if (selectedKey != null && allLanguages.contains(selectedKey)) {
                return allLanguages.indexOf(selectedKey)
            }
            return null
        }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val jsonObject: View =
            LayoutInflater.from(parent.context).inflate(LayoutIds.layout_row_lang, parent, false)

        return LanguageViewHolder(jsonObject)
    }

    public override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bindLanguage(filteredLanguages[position])
    }

    override fun getItemCount(): Int {
        return filteredLanguages.size
    }
}
