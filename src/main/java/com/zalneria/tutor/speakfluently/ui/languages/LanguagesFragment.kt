/*
 * Lets the user pick a native language from a searchable list. The choice is stored under
 * selectedNative in shared preferences and also pushed to the activity-scoped LanguageViewModel.
 * onViewCreated sets up insets, network watching, the search box and the Next button, and then
 * builds the list. The Next button clears the search and asks the view model for page 1 or 2,
 * depending on the isNewLangSelected preference. The binding is set in onCreateView, and the
 * methods that use it assume it is non-null.
 */
package com.zalneria.tutor.speakfluently.ui.languages

import app.wordlist.ui.LanguageAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.helper.ads.library.core.utils.CoreSharedPreferences
import app.binding.LanguagesBinding
import common.R
import network.NetworkMonitor
import app.language.selection.BaseFragment
import language.sheet.LanguageViewModel
import java.util.Locale
import kotlin.math.max

class LanguagesFragment : BaseFragment() {

    private var binding: LanguagesBinding? = null
    private var languageAdapter: LanguageAdapter? = null
     private val viewModel: LanguageViewModel by activityViewModels()

    /**
     * distinct keeps the first copy of each repeated code and the original order, so the list has
     * no duplicates.
     */
    private val languages = listOf<String>(
        "en", "ar","az","hi", "bn",
        "de", "dv", "el", "es", "fa", "fil", "fr", "gu", "ne", "hi", "it", "he", "ja", "jv", "ka",
        "kk", "km", "kn", "ko", "hi", "mn", "mr", "ms", "my", "ne", "nl","hi", "pa", "pl", "ps",
        "pt", "ro", "ru", "sd", "si", "sr", "sw", "ta", "te", "th", "tl", "tr", "uk", "ur", "uz",
        "vi", "ng", "zh"
    ).distinct().toList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LanguagesBinding.inflate(inflater, container, false)
        binding!!.languages.layoutManager = LinearLayoutManager(requireContext())
        return binding!!.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyBottomInsets()
        observeNetworkState()
        binding!!.searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                languageAdapter?.filter(s.toString())
            }
        })
        binding!!.btnNext.setOnClickListener {
            onNextClicked(it)
        }
        setupLanguageList()


    }

    private fun onApplyWindowInsets(
        baseMargin: Int,
        extraMargin: Int,
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        // The larger of the keyboard and system-bar bottom insets wins, which lifts the button
        // above an open keyboard. Example: base 16px, extra 33px, nav bar 63px and no keyboard
        // give 112px; with an 800px keyboard it gives 849px.
        val bottomInset = max(imeInsets.bottom, systemBarsInsets.bottom)

        binding!!.btnNext.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = baseMargin + bottomInset + extraMargin
        }

        return windowInsets
    }

    private fun observeNetworkState() {
        val networkStateLiveData = NetworkMonitor(requireContext())

        networkStateLiveData.observe(viewLifecycleOwner) { isConnected ->
            handleNetworkResult(isConnected)
        }
    }

    // Handle Network Result
    private fun handleNetworkResult(isConnected: Boolean) {
        if (isConnected) {
            // A new NetworkMonitor is built for this call, separate from the one being observed.
            NetworkMonitor(requireContext()).onConnected(this)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.check_internet),
                Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * The system language always comes first, even when it is in local_selected_lang or not in
     * languages at all.
     */
    private fun setupLanguageList() {

        // Get the already selected languages from SharedPreferences
        val selectedLang = CoreSharedPreferences.pref?.getStringSet("local_selected_lang", mutableSetOf())

        // Get the system's current language code
        val systemLanguageCode = Locale.getDefault().language

        // Filter out languages already in local_selected_lang and ensure system language is included first.
        val filteredLanguages = mutableListOf<String>()

        // Add system language first
        filteredLanguages.add(systemLanguageCode)

        // Add other languages that are not already in the selected set and not the system language
        for (lang in languages) {
            // A null preferences object or null set makes the != true test pass, so nothing is
            // excluded. Example: system fr and saved set {en} give fr, ar, az, hi, bn, de, and so
            // on, with en and the list's own fr left out.
            if (lang != systemLanguageCode && selectedLang?.contains(lang) != true) {
                filteredLanguages.add(lang)
            }
        }

        // The highlighted language is the saved native choice, falling back to the system language
        // when none is saved.
        val preLangCode= CoreSharedPreferences.pref?.getString("selectedNative", null) ?: Locale.getDefault().language

        // Initialize the adapter with the filtered languages
        languageAdapter = LanguageAdapter(filteredLanguages, preLangCode) { selectedLanguage ->
            onLanguageSelected(preLangCode, selectedLanguage)
        }

        binding!!.languages.adapter = languageAdapter

        // Smoothly scroll to the selected language.
        languageAdapter?.selectedPosition?.let { position ->
            binding!!.languages.smoothScrollToPosition(position)
        }

    }

    private fun onLanguageSelected(
        preLangCode: String?,
        selectedLanguage: String
    ) {
        // Picking the currently saved language again does nothing. The saved value is read at
        // each pick, falling back to preLangCode, and an empty code never blocks a pick.
        val currentLangCode = CoreSharedPreferences.pref?.getString("selectedNative", null) ?: preLangCode
        if (currentLangCode?.isNotEmpty() == true && currentLangCode == selectedLanguage) {
            return
        }

        // If preferences are null, nothing is saved but the view model is still updated. The full
        // rebind then refreshes every row after the choice changes.
        CoreSharedPreferences.pref?.edit()
            ?.putString("selectedNative", selectedLanguage)?.apply()

        viewModel.setNativeLanguage(selectedLanguage)
        languageAdapter?.notifyDataSetChanged()
    }

    private fun onNextClicked(it: View?) {

        val isFromSetting = CoreSharedPreferences.pref?.getBoolean("isNewLangSelected", false)

        // Clearing the text fires afterTextChanged with an empty string, which resets the adapter
        // filter before the page changes.
        binding!!.searchBox.text.clear()
        // Only an explicit false gives page 1. True, or null when preferences are unavailable,
        // gives page 2.
        if (isFromSetting == false) {
            viewModel.setPageIndex(1)
            return
        }
        viewModel.setPageIndex(2)
    }

    private fun applyBottomInsets() {
        // The base margin is read once here, so each insets pass adds to the original margin
        // instead of stacking on the previous result.
        val baseMargin =
            (binding!!.btnNext.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        // Converts 12dp to pixels, truncated; at density 2.75 this gives 33px.
        val extraMarginPx = (12 * resources.displayMetrics.density).toInt()

        ViewCompat.setOnApplyWindowInsetsListener(binding!!.root)
        { view, windowInsets ->

            onApplyWindowInsets(
                baseMargin,
                extraMarginPx,
                view,
                windowInsets
            )
        }

        // Requests a fresh insets pass so the margin is applied without waiting for the next inset
        // change.
        ViewCompat.requestApplyInsets(binding!!.root)
    }


}
