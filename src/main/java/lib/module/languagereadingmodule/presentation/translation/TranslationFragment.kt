/*
 * Lets the user pick a translation language for the reading feature from a searchable list, then
 * either saves the pick and closes, or refreshes the translation behind a loading screen before
 * returning home. Each pick is sent to the activity-scoped ReadingViewModel, the fragment-scoped
 * TranslateViewModel and LanguageStore. The selectedLanguage field holds the latest pick so that
 * the back arrow and system back can save it. The navigating flag keeps the confirm path from
 * running twice at once. onViewCreated seeds the initial language and fills the list, and onResume
 * registers the back handler.
 */
package lib.module.languagereadingmodule.presentation.translation

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BindingFragment
import catalog.LanguageCatalog
import com.helper.ads.library.core.utils.AdController
import app.mirovo.TranslationFragmentBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import model.LanguageItem
import reading.ReadingViewModel
import caltetro.IdResources
import storage.LanguageStore
import translate.LanguageAdapter
import translate.TranslateViewModel
import translate.TranslationFragmentArgs
import app.navigation.NetworkChecker
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class TranslationFragment :
    BindingFragment<TranslationFragmentBinding>(TranslationFragmentBinding::inflate) {
    companion object

    /**
     * Latest language code. It stays null until the list loads or the user picks, and saveAndClose
     * saves it only when it is non-null.
     */
    private var selectedLanguage: String? = null

    private val readingViewModel: ReadingViewModel by activityViewModels()

    private val translateViewModel: TranslateViewModel by viewModels()

    private val args by navArgs<TranslationFragmentArgs>()

    /**
     * Built once on first use and shared by bindViews and every later submitList call.
     */
    private val adapter by lazy { createAdapter() }

    /**
     * Set by compareAndSet when confirm starts, and reset when offline or after the loading delay
     * ends.
     */
    private var navigating = AtomicBoolean(false)

    /**
     * Kept so onResume can remove the previous handler before adding a new one, which stops
     * repeated resumes from stacking handlers.
     */
    private var backCallback: OnBackPressedCallback? = null

    private fun createAdapter(): LanguageAdapter =
        LanguageAdapter { language -> onLanguageClicked(language) }

    private fun onDoneClick(view: View) {
        saveAndClose()
    }

    private fun onConfirmClick(view: View) {
        showLoadingAndNavigateHome()
    }

    /**
     * Updates both view models and the store. The store write runs in a coroutine tied to the view
     * lifecycle, so it is skipped if there is no context.
     */
    private fun onLanguageClicked(language: LanguageItem) {
        Firebase.analytics.logEvent("reading_book_translate_language_clicked", null)
        // Back saves selectedLanguage, so the pick goes there too.
        selectedLanguage = language.code
        translateViewModel.setSelectedLanguage(language.code)
        viewLifecycleOwner.lifecycleScope.launch {
            context?.let {
                LanguageStore.saveLanguage(it, language.code)
            }
        }
        readingViewModel.setTranslationLanguage(language.code)
    }

    /**
     * A null or empty query keeps every language. For example, "Deu" becomes "deu", which matches
     * code "de" through its own-locale name "Deutsch".
     */
    private suspend fun filterLanguages(query: String?): List<LanguageItem> {
        val normalized = query?.lowercase(Locale.ROOT).orEmpty()
        // Matches the query against the language name in the default locale and in the language's own locale
        val filtered = LanguageCatalog.languages()
            .filter { item ->
                normalized.isEmpty() || run {
                    val locale = Locale(item.code)
                    locale.displayLanguage.lowercase(Locale.ROOT).contains(normalized) ||
                            locale.getDisplayLanguage(locale).lowercase(Locale.ROOT).contains(normalized)
                }
            }
        // Only the first item whose code equals the current translation language is marked
        // selected.
        filtered.firstOrNull { item -> item.code == readingViewModel.getTranslationLanguage() }?.selected = true
        return filtered
    }

    private fun showLoadingAndNavigateHome() {
        // Only one confirm tap can pass until the flag is reset.
        if (!navigating.compareAndSet(false, true)) return
        val context = context
        if (context == null || !NetworkChecker.isConnected(context)) {
            // Offline: the tap is dropped and confirm stays usable for a later try.
            navigating.set(false)
            return
        }
        // No refresh runs when there is no initial language, no new pick, or the pick equals the
        // initial language; the screen just pops back. While the store read in onViewCreated is
        // pending, the initial language is "", so this branch is taken.
        val selected = translateViewModel.getInitialLanguage()
        if (selected.isNullOrEmpty() || translateViewModel.getSelectedLanguage() == null || selected == translateViewModel.getSelectedLanguage()) {
            activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(false) }
            findNavController().popBackStack()
            return
        }

        // Shows the loading container before the refresh starts.
        binding?.mRecContainer?.isVisible = true
        activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(true) }
        viewLifecycleOwner.lifecycleScope.launch {
            val startedAt = Date().time
            readingViewModel.refreshTranslation()
            // Example: a refresh taking 1500 ms leads to a delay of 2500 ms, so the loader shows
            // for about 4000 ms. A refresh taking 5000 ms adds no delay.
            val elapsed = Date().time - startedAt

            // Keep the loading container visible for at least four seconds
            if (elapsed < 4000) {
                delay(4000 - elapsed)
            }
            navigating.set(false)
            binding?.mRecContainer?.isVisible = false
            activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(false) }
            // Returns to the home destination. Passing false keeps home itself on the back stack.
            findNavController().popBackStack(IdResources.language_reading_module_homepagefragment, false,)
        }
    }

    /**
     * Clears the loading state, saves any pending pick to the store and the view model, then pops
     * one screen.
     */
    private fun saveAndClose() {
        activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(false) }

        selectedLanguage?.let { language ->
            viewLifecycleOwner.lifecycleScope.launch {
                context?.let {
                    LanguageStore.saveLanguage(it, language)
                }
            }
            readingViewModel.setTranslationLanguage(language)
        }
        findNavController().popBackStack()
    }

    override fun bindViews(): TranslationFragmentBinding? {
        return binding?.apply {
            imgBack.setOnClickListener {
                onDoneClick(it)
            }
            // The same lazy adapter receives both the full list and the filtered lists.
            layoutTranslation.recyclerLanguage.adapter = adapter
        }
    }

    override fun onDestroyView() {
        activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(false) }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(false) }
        activity.let {
            if (NetworkChecker.isActivityActive(it) && it != null) {
                // Without this removal, each resume would add another back handler.
                backCallback?.remove()
                // Bound to viewLifecycleOwner, so the handler goes away with the view.
                it.onBackPressedDispatcher.addCallback(
                    viewLifecycleOwner,
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            saveAndClose()
                        }
                    }.also { cb -> backCallback = cb },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.let { if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) it.setLoadingState(false) }
        viewLifecycleOwner.lifecycleScope.launch {
            // Seeds the initial language only once per TranslateViewModel instance.
            if (translateViewModel.getInitialLanguage() == null) {
                // Setting "" before the suspending store read makes the value non-null while that
                // read is pending.
                translateViewModel.setInitialLanguage("")
                translateViewModel.setInitialLanguage(LanguageStore.getLanguage(view.context))
            }
        }
        binding?.apply {
            mRecContainer.isVisible = false
            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // The catalog read suspends, so filtering runs in a coroutine and then submits
                    // its result to the adapter.
                    viewLifecycleOwner.lifecycleScope.launch {
                        adapter.submitList(filterLanguages(s?.toString()))
                    }
                }
            })
            btnDone.setOnClickListener { onConfirmClick(it) }
        }

        val adLayout = binding?.adLayout
        activity.let {
            if (NetworkChecker.isActivityActive(it) && it is LanguageReadingMainActivity) {
                // The banner is shown only when the host is LanguageReadingMainActivity, using
                // that activity's config key.
                AdController.showBanner(it, adLayout, it.configKeys?.mRecEnableKey, null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val items = LanguageCatalog.languages()
            // Marks the current translation language so the adapter can show it as selected.
            items.firstOrNull { it.code == readingViewModel.getTranslationLanguage() }?.selected = true
            // A pick already made is kept; otherwise the first selected item's code is taken, or
            // null if none is selected.
            selectedLanguage = selectedLanguage ?: items.firstOrNull { it.selected }?.code
            adapter.submitList(items)
        }
    }
}
