/*
 * Lets the user pick a language to learn from a fixed list of language codes, leaving out the
 * saved native language. onCreateView inflates the binding, and onViewCreated wires the search
 * filter and the confirm button before building the list. loadNativeLanguage can later reload the
 * native language and rebuild the list. A row tap toggles the selection, which enables or dims the
 * confirm button. Confirm saves the choice to preferences and asks the activity-shared view model
 * for page index 2.
 */
package app.language.selection

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LanguagesBinding
import app.res.StringIds
import app.wordlist.ui.LanguageAdapter
import com.helper.ads.library.core.utils.CoreSharedPreferences
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import language.sheet.LanguageViewModel

class LanguageFragment : BaseFragment() {

    /**
     * Set in onCreateView; requireBinding throws a NullPointerException if it is still null.
     */
    var binding: LanguagesBinding? = null
    /**
     * Scoped to the host activity, so other fragments of that activity see the same page index.
     */
    private val viewModel: LanguageViewModel by activityViewModels()
    private lateinit var languageAdapter: LanguageAdapter

    /**
     * Stays null until loadNativeLanguage runs, and while null the filter keeps every code.
     */
    private var selectedNative: String? = null
    private var selectedLearning: String? = null


    private val ioJob = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + ioJob)

    // Language list
    private val languages = listOf(
        "en", "ar", "az", "hi", "bn", "de", "dv", "el", "es", "fa",
        "fil", "fr", "gu", "ne", "hi", "it", "he", "ja", "jv", "ka",
        "kk", "km", "kn", "ko", "hi", "mn", "mr", "ms", "my", "ne",
        "nl", "hi", "pa", "pl", "ps", "pt", "ro", "ru", "sd", "si",
        "sr", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "uz",
        "vi", "ng", "zh"
    ).distinct()
    /**
     * populateLanguages uses the first code unless it equals the native language, then the second.
     */
    private val defaultLocales = Pair("en", "es")

    private fun requireBinding(): LanguagesBinding = binding!!

    private fun populateLanguages() {
        val filteredLanguages = languages.filter { it != selectedNative }
        // Falls back to the device locale's language when preferences are missing or hold no
        // native language.
        val currentPref =
            CoreSharedPreferences.pref?.getString("selectedNative", null) ?: Locale.getDefault()
                .language
        // Example: a native language of "en" makes "es" the target, and "fr" makes "en" the
        // target.
        val targetLang =
            defaultLocales.first.takeIf { it != currentPref } ?: defaultLocales.second
        languageAdapter = LanguageAdapter(filteredLanguages, targetLang, currentPref) {
            onLanguageSelected(it)
        }

        // Preselecting the target lets updateConfirmButton enable the button at once.
        selectedLearning = targetLang
        languageAdapter.selectedKey = selectedLearning
        requireBinding().languages.adapter = languageAdapter
        languageAdapter.selectedPosition
            ?.let { requireBinding().languages.smoothScrollToPosition(it.toInt()) }
        updateConfirmButton()
    }

    private fun onLanguageSelected(it: String) {
        // Tapping the already selected code clears it, so confirm is disabled again.
        selectedLearning = if (selectedLearning == it) null else it
        languageAdapter.selectedKey = selectedLearning
        languageAdapter.notifyDataSetChanged()
        updateConfirmButton()
    }

    private fun onConfirmClick(view: View) {
        if (!selectedLearning.isNullOrEmpty()) {
            // Clearing the text fires afterTextChanged, which filters with an empty string.
            requireBinding().searchBox.text.clear()

            selectedLearning?.let { saveSelectedLearning(it) }

            CoreSharedPreferences.pref?.edit()?.putBoolean("isNewLangSelected", true)?.apply()
            viewModel.setPageIndex(2)
        }
    }

    private fun saveSelectedLearning(learning: String) {
        CoreSharedPreferences.pref?.edit()?.putString("selectedLearning", learning)?.apply()

        // The stored set is copied into a new set rather than changed in place, and adding a code
        // already in it changes nothing.
        val selectedSet = CoreSharedPreferences.pref?.getStringSet("local_selected_lang", mutableSetOf())
            ?.toMutableSet()
        selectedSet?.add(learning)
        CoreSharedPreferences.pref?.edit()?.putStringSet("local_selected_lang", selectedSet)?.apply()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LanguagesBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ✅ Setup RecyclerView
        requireBinding().languages.setLayoutManager(LinearLayoutManager(requireContext()))
        requireBinding().txtTitle.setText(getString(StringIds.learn_eng_str_learn_lang))

// Search box → Filter language list
        requireBinding().searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text events can arrive before populateLanguages has assigned the adapter.
                if (::languageAdapter.isInitialized) {
                    languageAdapter.filter(s.toString())
                }
            }
        })
        requireBinding().btnNext.setOnClickListener {
            onConfirmClick(it)
        }
        // Runs after the listeners are attached, so the button state and search both act on the
        // new adapter.
        populateLanguages()

    }

    fun loadNativeLanguage() {
        // Load native language from SharedPreferences; the list is rebuilt on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            selectedNative = CoreSharedPreferences.pref?.getString("selectedNative", null)
            populateLanguages()
        }
    }

    fun updateConfirmButton() {
        val enabled = !selectedLearning.isNullOrEmpty()
        requireBinding().btnNext.isEnabled = enabled
        // A disabled button is dimmed to 45% opacity.
        requireBinding().btnNext.alpha = if (enabled) 1f else 0.45f
    }

}
