/*
 * A language picker that works in two modes, chosen by the navigation argument source. In video
 * mode it filters a fixed five-language list and writes the chosen code to the activity-scoped
 * BookViewModel as the book language. In any other mode it lists LanguageRepository languages and
 * stores the chosen target in LanguageStore and in the shared BookViewModel. In that mode Done
 * runs translateStored behind a progress view and then returns to the homepage. onViewCreated
 * first loads the source language into the adapter, because the search filters use it as the
 * display locale, and only then picks the setup path.
 */
package lib.module.languagevideobook.presentation.translation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BindingFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.AdController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import language.LanguageAdapter
import language.LanguageViewModel
import language.TranslationArgs
import lib.module.languagevideobook.R
import lib.module.languagevideobook.ZenreLinMainActivity
import app.zenrelin.databinding.TranslationBinding as VideoBookModuleFragmentTranslationBinding
import model.Language
import repository.LanguageRepository
import storage.LanguageStore
import app.navigation.NetworkChecker
import app.book.viewmodel.BookViewModel
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

internal class TranslationFragment : BindingFragment<VideoBookModuleFragmentTranslationBinding>(VideoBookModuleFragmentTranslationBinding::inflate) {
    /**
     * Code restored by onBackClick in search mode; filled only once, in setupSearch, from the
     * first language flagged selected.
     */
    private var selectedLanguage: String? = null

    private val languages: List<Language> = listOf(
        Language(1, "English", "en"),
        Language(2, "Deutsch", "de"),
        Language(3, "Italiano", "it"),
        Language(4, "Español", "es"),
        Language(5, "Français", "fr"),
    )

    /**
     * Scoped to the activity, so language choices made here are visible to anything else that uses
     * the activity as its owner.
     */
    private val viewModel: BookViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    /**
     * Scoped to this fragment; it keeps the stored (selected) and chosen (target) codes that the
     * Done check compares.
     */
    private val languageViewModel: LanguageViewModel by viewModels(
        ownerProducer = { this@TranslationFragment },
        extrasProducer = { this@TranslationFragment.defaultViewModelCreationExtras },
        factoryProducer = { this@TranslationFragment.defaultViewModelProviderFactory }
    )

    private val args: TranslationArgs by navArgs()

    /**
     * In search mode the choice is saved to LanguageStore in a launched coroutine, and
     * setTargetLanguage runs right away without waiting for that save.
     */
    private val adapter: LanguageAdapter by lazy {
        LanguageAdapter { item ->
            Firebase.analytics.logEvent("reading_book_translate_language_clicked", null)
            if (isVideo) {
                viewModel.setBookLanguage(item.code)
            } else {
                languageViewModel.target = item.code
                viewLifecycleOwner.lifecycleScope.launch {
                    context?.let { LanguageStore.saveLanguage(it, item.code) }
                }
                viewModel.setTargetLanguage(item.code)
            }
        }
    }

    override fun bindViews(): VideoBookModuleFragmentTranslationBinding? = binding?.apply {
        imgBack.setOnClickListener { onBackClick() }
        translationLayout.recyclerLanguage.adapter = adapter
    }

    /**
     * In search mode, if selectedLanguage is set, it is saved and applied again before popping;
     * when it is null the screen just pops.
     */
    private fun onBackClick() {
        if (isVideo) {
            findNavController().popBackStack()
        } else {
            selectedLanguage?.let { code ->
                viewLifecycleOwner.lifecycleScope.launch {
                    context?.let { LanguageStore.saveLanguage(it, code) }
                }
                viewModel.setTargetLanguage(code)
            }
            findNavController().popBackStack()
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackClick()
        }
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        // The callback is removed before it is added again, so repeated resumes don't register it
        // twice; binding it to viewLifecycleOwner drops it when the view is destroyed.
        if (NetworkChecker.isAlive(activity) && activity != null) {
            backCallback.remove()
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backCallback
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getSourceLanguage is awaited before either setup runs, so adapter.selectedCode is
        // already set when the filters use it.
        viewLifecycleOwner.lifecycleScope.launch {
            val code = viewModel.getSourceLanguage()
            adapter.selectedCode = code

            if (isVideo) setupFilter() else setupSearch(view)
        }
    }

    /**
     * Any source value other than "video", including other strings, selects search mode.
     */
    private val isVideo: Boolean
        get() = args.source == "video"

    private fun setupFilter() {
        binding?.apply {
            mRecContainer.visibility = View.GONE
            btnDone.setOnClickListener { findNavController().popBackStack() }
            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // An empty query keeps all languages. Otherwise a language matches when its
                    // name, shown in the locale of adapter.selectedCode (or in its own locale if
                    // that is null), contains the query. Example: with selectedCode "en", "de"
                    // shows as "german", so "germ" matches and "deut" does not.
                    val query = s?.toString()?.lowercase() ?: ""
                    val selected = viewModel.languageFlow.value
                    val currentLocale = adapter.selectedCode

                    val filtered = languages.filter { lang ->
                        if (query.isEmpty()) true
                        else {
                            val locale = Locale(lang.code)
                            locale.getDisplayName(currentLocale?.let { Locale(it) } ?: locale)
                                .lowercase()
                                .contains(query)
                        }
                    }

                    // Marks as selected the copy whose code equals languageFlow's value; the fixed
                    // list itself is left unchanged.
                    adapter.submitList(filtered.map { it.copy(selected = it.code == selected) })
                }
            })
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val selected = viewModel.languageFlow.value
            adapter.submitList(languages.map { it.copy(selected = it.code == selected) })
        }
    }

    /**
     * Guards Done against repeated taps: only the first compareAndSet from false wins, and the
     * flag is cleared after the progress delay.
     */
    private var loaded = AtomicBoolean(false)

    private fun setupSearch(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            if (languageViewModel.selected == null) {
                // The non-null empty value goes in before the suspending read, so a later setup
                // with the same LanguageViewModel skips the reload; until the read returns, the
                // Done check treats it as having no stored language.
                languageViewModel.selected = ""
                languageViewModel.selected = LanguageStore.getLanguage(view.context)
            }
        }

        binding?.apply {
            mRecContainer.visibility = View.GONE

            search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    viewLifecycleOwner.lifecycleScope.launch {
                        // filterLanguages suspends on getTargetLanguage, so it runs in a coroutine
                        // for each edit.
                        adapter.submitList(filterLanguages(s?.toString()))
                    }
                }
            })

            btnDone.setOnClickListener {
                // Requires a connection; a tap while offline or during a run does nothing.
                if (NetworkChecker.isConnected(context) && loaded.compareAndSet(false, true)) {
                    // Translation runs only when the stored language is non-empty, a target is
                    // chosen and the two differ; otherwise the screen just pops.
                    languageViewModel.selected?.takeIf { it.isNotEmpty() && languageViewModel.target != null && languageViewModel.selected != languageViewModel.target }
                        ?.let {
                            binding?.mRecContainer?.visibility = View.VISIBLE
                            viewLifecycleOwner.lifecycleScope.launch {
                                val time = System.currentTimeMillis()
                                viewModel.translateStored()
                                val current = System.currentTimeMillis()
                                // Keep the progress view on screen for at least four seconds
                                if ((current - time) < 4000) {
                                    // Example: if translateStored takes 1500 ms, the coroutine
                                    // waits another 2500 ms.
                                    delay(4000 - (current - time))
                                }
                                loaded.set(false)
                                binding?.mRecContainer?.visibility = View.GONE
                                // Returns to the homepage destination and keeps it on the stack
                                // (inclusive is false).
                                findNavController().popBackStack(R.id.language_video_book_homepagefragment, false)
                            }
                            // Skips the plain popBackStack below once translation has started.
                            return@setOnClickListener
                        }
                    findNavController().popBackStack()
                }
            }
        }

        val frameLayout = binding?.adLayout
        val activity = activity
        // The banner is shown only when the activity is alive and is ZenreLinMainActivity; its
        // config key may be null.
        if (NetworkChecker.isAlive(activity) && activity is ZenreLinMainActivity) {
            AdController.showBanner(activity, frameLayout, activity.configKeys?.mRecEnableKey, null)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            val all = LanguageRepository.languages
            val selected = all.firstOrNull { it.code == viewModel.getTargetLanguage() }
            // Sets the flag on the Language object the repository returned instead of on a copy,
            // unlike video mode.
            selected?.selected = true
            if (selectedLanguage == null) {
                // Taken from the first item flagged selected, which need not be the target if
                // another item already carried the flag.
                selectedLanguage = all.firstOrNull { it.selected }?.code
            }
            adapter.submitList(all)
        }
    }

    /**
     * Uses the same display-name matching as video mode, but over LanguageRepository, and flags
     * the target language on the matching objects themselves.
     */
    private suspend fun filterLanguages(query: String?): List<Language> {
        val q = query?.lowercase() ?: ""
        val currentLocale = adapter.selectedCode

        val filtered = LanguageRepository.languages.filter { lang ->
            if (q.isEmpty()) true
            else {
                val locale = Locale(lang.code)
                locale.getDisplayName(currentLocale?.let { Locale(it) } ?: locale)
                    .lowercase()
                    .contains(q)
            }
        }

        filtered.find { it.code == viewModel.getTargetLanguage() }?.selected = true

        return filtered
    }

    companion object
}
