package com.zalneria.tutor.speakfluently.ui.fastrepeat.categories

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.CategoriesFragmentBinding
import app.language2.CategoriesFragmentInjector
import app.language2.LanguageViewModel
import app.model2.UICategory
import app.onboarding2.BaseBindingFragment
import app.onboarding2.LanguagePreferences
import com.zalneria.tutor.speakfluently.R
import app.res.ViewIds
import javax.inject.Inject
import kotlinx.coroutines.launch
import language.sheet.LanguageSheet

/**
 * The vocabulary start: downloads the native and target language packs into the words DB (through
 * [LanguageViewModel]) and lists their categories with learned/total counts. A category opens its
 * summary; the buttons open fast repeat, the history ("my process"), the language sheet and the
 * settings.
 */
class CategoriesFragment : BaseBindingFragment<CategoriesFragmentBinding>(CategoriesFragmentBinding::inflate) {

    @Inject
    lateinit var languageManager: LanguagePreferences

    private val viewModel: LanguageViewModel by viewModels()

    private val adapter by lazy { CategoriesAdapter(::openSummary) }

    override fun inject() {
        (generatedComponent() as CategoriesFragmentInjector).injectCategoriesFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.categories.layoutManager = GridLayoutManager(binding.root.context, 2)
        binding.categories.adapter = adapter
        binding.fastRepeat.setOnClickListener { navigate(ViewIds.action_categoriesFragment_to_fastRepeatFragment) }
        binding.myProcess.setOnClickListener { navigate(ViewIds.action_categoriesFragment_to_historyFragment) }
        binding.settings.setOnClickListener { navigate(ViewIds.nav_settings) }
        // The language sheet on its saved-languages page; a change there reaches the packs through LanguagePreferences.
        binding.languageManager.setOnClickListener { LanguageSheet.newInstance(2).show(childFragmentManager, "language_sheet") }
        binding.hamburger.setOnClickListener { binding.root.openDrawer(Gravity.START) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.languageState.collect { adapter.submitList(it) } }
                launch { viewModel.checkingState.collect { binding.loading.isVisible = it } }
                launch {
                    languageManager.targetLanguageFlow.collect { languages ->
                        binding.nativeLanguage.setImageResource(LanguagePreferences.getLanguageLabelRes(languages.nativeLanguage))
                        binding.targetLang.setImageResource(LanguagePreferences.getLanguageLabelRes(languages.targetLanguage))
                    }
                }
                launch {
                    // A failed pack download: say so once, then clear the flag.
                    viewModel.downloadCompleteState.collect { failed ->
                        if (failed) {
                            Toast.makeText(binding.root.context, R.string.check_internet, Toast.LENGTH_SHORT).show()
                            viewModel.resetDownloadComplete()
                        }
                    }
                }
            }
        }
    }

    private fun openSummary(category: UICategory) {
        navigate(
            ViewIds.action_categoriesFragment_to_categorySummaryFragment,
            bundleOf("categoryId" to category.categoryId, "total" to category.totalCount, "learned" to category.learnedCount)
        )
    }

    private fun navigate(id: Int, args: Bundle? = null) {
        val navController = findNavController()
        // Only from this screen: a second tap after leaving does nothing.
        if (navController.currentDestination?.id == ViewIds.categoriesFragment) navController.navigate(id, args)
    }
}
