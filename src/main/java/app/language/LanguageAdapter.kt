/*
 * Shows locales as checkboxes with a flag icon and tracks one selected locale. Tapping a row or
 * calling updateLanguages passes the locale to the listener, stores it as selected, and then
 * redraws every row so that the checked state follows the new choice.
 */
package app.language

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dalridex.ui.LanguageChooseItemBinding
import app.ui.LocaleHelper
import java.util.Locale

class LanguageAdapter(
    private val listener: (Locale) -> Unit
) : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    var languages: List<Locale> = emptyList()
    var selectedLocale: Locale? = null
        private set

    override fun getItemCount(): Int = languages.size

    inner class LanguageViewHolder(val binding: LanguageChooseItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Clears the checkbox button tint.
            binding.root.buttonTintList = null
        }

        fun bind(lang: Locale) {
            val root: AppCompatCheckBox = binding.root
            root.apply {
                // Only language codes are compared, so en-US and en-GB are both checked when
                // either is selected. While nothing is selected, no row is checked.
                isChecked = lang.language == selectedLocale?.language
                text = lang.displayLanguage
                setCompoundDrawablesWithIntrinsicBounds(
                    LocaleHelper.getLanguageFlagRes(lang),
                    0, 0, 0
                )

                setOnClickListener {
                    listener.invoke(lang)
                    // The listener runs before selectedLocale changes, so it still sees the
                    // previous selection.
                    selectedLocale = lang
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = LanguageChooseItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    fun updateLanguages(selected: Locale?, languages: List<Locale>) {
        // A null value keeps the current selection and does not call the listener.
        selected?.let {
            listener.invoke(it)
            selectedLocale = it
        }
        this.languages = languages
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        // getOrNull returns null for a position outside the list, so no row is bound in that case.
        languages.getOrNull(position)?.let { holder.bind(it) }
    }
}
