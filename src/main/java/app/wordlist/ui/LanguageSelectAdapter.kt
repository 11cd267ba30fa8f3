/*
 * Shows the languages in a list the caller supplies, each row with a localized name, a round flag
 * and an icon that is a checkmark for the selected language and a delete icon for the others. A
 * row tap stores the code in selectedLanguage, turns the row green and reports (code, true)
 * through onLanguageAction. A tap on the icon reports (code, false) and changes neither the list
 * nor the selection here. The caller can replace the whole list through setLanguages, which
 * rebinds every row.
 */
package app.wordlist.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import app.res.R
import java.util.Locale

class LanguageSelectAdapter(
    languageDatas: List<String>,
    var selectedLanguage: String?,
    val displayLanguage: String?,
    val onLanguageAction: ((String?, Boolean) -> Unit)?
) :
    RecyclerView.Adapter<LanguageSelectAdapter.LanguageSelectViewHolder>() {

    /**
     * Replaced as a whole by setLanguages; every read goes through getLanguages, so clicks and
     * binds see the current list.
     */
    private var languages: List<String> = languageDatas
    private fun getLanguages(): List<String> {
        return languages
    }

    inner class LanguageSelectViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(ViewIds.txt_lang)
        val flagView: ImageView = view.findViewById(ViewIds.img_flag)
        val rootLayout: RelativeLayout = view.findViewById(ViewIds.rl_root)
        val deleteIcon: ImageView = view.findViewById(ViewIds.iv_delete_ic)
        val context: Context = view.context

        init {
            view.setOnClickListener {
                val pos: Int = this.absoluteAdapterPosition
                // The size check covers a position computed before setLanguages swapped in a
                // shorter list.
                if (pos != RecyclerView.NO_POSITION && pos < getLanguages().size) {
                    val selectedLanguage: String = getLanguages().get(pos)
                    // The qualified name is needed because the local val of the same name shadows
                    // the adapter property.
                    this@LanguageSelectAdapter.selectedLanguage = selectedLanguage
                    // Only this row turns green now; the checkmark and other rows change when they
                    // are rebound.
                    rootLayout.setBackgroundResource(DrawableIds.lingo_btn_box_green_s)
                    onLanguageAction?.invoke(selectedLanguage, true)
                }
            }
        }

        fun bindLanguage(languageData: String) {
            val locale: Locale = Locale(languageData)
            val displayLocale: Locale =
                if (displayLanguage != null) Locale(displayLanguage) else locale
            nameView.text = locale.getDisplayName(displayLocale)
            val resId: Int = context.resources
                .getIdentifier(languageData, "drawable", context.packageName)
            // A resId of 0 means no drawable is named after the code; then getDrawable is skipped
            // and a null drawable goes into the image request.
            val drawable: Drawable? =
                if (resId != 0) AppCompatResources.getDrawable(context, resId) else null
            val imageLoader = flagView.context.imageLoader
            val requestBuilder = ImageRequest.Builder(flagView.context).data(drawable).target(flagView)
            requestBuilder.crossfade(750)
            requestBuilder.transformations(CircleCropTransformation())
            requestBuilder.scale(Scale.FILL)
            imageLoader.enqueue(requestBuilder.build())
            // Reset to inactive because holders are recycled; updateCheckmark then turns the row
            // green again if it holds the selected language.
            rootLayout.setBackgroundResource(DrawableIds.btn_box_inactive)
            updateCheckmark(languageData)
            // Set again on every bind, but the position is read at tap time, so it matches the row
            // even after items move.
            deleteIcon.setOnClickListener {
                val pos: Int = this.absoluteAdapterPosition
                if (pos != RecyclerView.NO_POSITION && pos < getLanguages().size) {
                    onLanguageAction?.invoke(getLanguages().get(pos), false)
                }
            }
        }

        /**
         * Shows the checkmark and the selected background for the selected language,
         * otherwise the delete icon.
         */
        fun updateCheckmark(languageData: String?) {
            // With selectedLanguage null no bound row matches, so every row shows the delete icon.
            if (languageData == selectedLanguage) {
                deleteIcon.setImageResource(R.drawable.trr_checkmark)
                rootLayout.setBackgroundResource(DrawableIds.lingo_btn_box_green_s)
            } else {
                deleteIcon.setImageResource(DrawableIds.img_delete)
            }
        }
    }

    public override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageSelectViewHolder {
        val jsonObject: View =
            LayoutInflater.from(parent.context).inflate(LayoutIds.lang_local_row, parent, false)

        return LanguageSelectViewHolder(jsonObject)
    }

    public override fun onBindViewHolder(holder: LanguageSelectViewHolder, position: Int) {
        holder.bindLanguage(getLanguages().get(position))
    }

    override fun getItemCount(): Int {
        return getLanguages().size
    }

    /**
     * The list is kept by reference and selectedLanguage is left as it is; if that code is no
     * longer in newList, no row shows the checkmark.
     */
    fun setLanguages(newList: List<String>) {
        languages = newList
        this.notifyDataSetChanged()
    }
}
