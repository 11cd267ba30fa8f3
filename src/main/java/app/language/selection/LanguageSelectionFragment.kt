/*
 * Lets the user pick the language to learn from a list of locally saved languages, stores each
 * choice in shared preferences and passes the final choice to an activity-scoped view model.
 * setupLanguageList reads the saved learning language, native language and local language set,
 * then builds the adapter and refreshes the header and next button. Toggles in the adapter go
 * through onLanguageToggled, which writes preferences and then updates the adapter and button
 * again. Header, close, next and add-new clicks become view-model page changes or language and
 * reload calls. The binding must be inflated before setupLanguageList or updateNativeLanguageView
 * runs.
 */
package app.language.selection

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LocalLanguagesBinding
import app.res.R
import app.wordlist.ui.LanguageSelectAdapter
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import language.sheet.LanguageViewModel

class LanguageSelectionFragment : BaseFragment() {
    lateinit var binding: LocalLanguagesBinding
    private val viewModel: LanguageViewModel by activityViewModels()
    private var selectedPosition = 0

    private var nativeLanguage: String? = null
    private var learningLanguage: String? = null
    private lateinit var languageAdapter: LanguageSelectAdapter
    /**
     * Becomes true once the binding exists and is never reset, so reloadIfViewCreated only skips
     * calls made before the first onCreateView.
     */
    private var viewCreated = false
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private fun setupLanguageList() {
        learningLanguage =
            CoreSharedPreferences.pref?.getString(PREF_SELECTED_LEARNING, null)
        // nativeLanguage must be loaded before updateNativeLanguageView, which reads it.
        nativeLanguage =
            CoreSharedPreferences.pref?.getString(PREF_SELECTED_NATIVE, null)
        updateNativeLanguageView()
        // Requires CoreSharedPreferences.pref to be non-null, or the !! throws; a missing key
        // yields an empty list.
        val localLangs = CoreSharedPreferences.pref?.getStringSet(
            PREF_LOCAL_SELECTED_LANG,
            mutableSetOf()
        )?.toList()!!

        languageAdapter = LanguageSelectAdapter(
            languageDatas = localLangs,
            selectedLanguage = learningLanguage,
            displayLanguage = nativeLanguage,
            onLanguageAction = { lang, isChecked ->
                lang?.let { onLanguageToggled(it, isChecked) }
            }
        )
        binding.rvLanguage.adapter = languageAdapter
        languageAdapter.selectedLanguage = learningLanguage
        updateNextButton()
    }

    private fun onLanguageToggled(langData: String, isChecked: Boolean) {
        if (isChecked) {
            saveLearningLanguage(langData)
            languageAdapter.selectedLanguage = learningLanguage
            languageAdapter.notifyDataSetChanged()
            updateNextButton()
        } else {
            // Unchecking a language other than the current one keeps the selection. For example,
            // with learning "fr" and set {fr, de}, unchecking "de" keeps "fr" and leaves {fr}.
            if (learningLanguage == langData) {
                learningLanguage = null
            }

            // A null result happens only when pref is null, and it is treated as an empty list.
            val localLangs = removeLocalLanguage(langData)?.toList() ?: emptyList()
            languageAdapter.selectedLanguage = learningLanguage
            languageAdapter.setLanguages(localLangs)

            // Removes the stored key as well, so a later setupLanguageList does not bring back the
            // removed selection.
            if (learningLanguage == null) {
                CoreSharedPreferences.pref?.edit()?.remove(PREF_SELECTED_LEARNING)?.apply()
            }
            if (localLangs.isEmpty()) {
                Toast.makeText(
                    context,
                    getString(R.string.you_need_to_select_at_last_1_language_to_learn),
                    Toast.LENGTH_LONG
                ).show()
            }

            updateNextButton()
        }
    }

    private fun onNativeLanguageClick(view: View) {
        viewModel.setPageIndex(0)
    }

    /**
     * Triggers a reload even when no learning language is chosen, unlike onDoneClick.
     */
    private fun onSaveClick(view: View) {
        val selected = learningLanguage
        if (selected != null) {
            viewModel.setLearningLanguage(selected)
        }
        viewModel.triggerReload()
    }

    private fun onDoneClick(view: View) {
        val newLearning = learningLanguage
        // Null or empty does nothing, which matches the disabled state that updateNextButton gives
        // btnNext.
        if (newLearning.isNullOrEmpty()) return
        viewModel.setLearningLanguage(newLearning)
        viewModel.triggerReload()
    }

    private fun onLearningLanguageClick(view: View) {
        viewModel.setPageIndex(1)
    }


    private fun onStepChanged(step: Int) {
        selectedPosition = step
        // The same title resource is used for every step.
        val titleRes =
            R.string.learn_eng_str_change_lang
        binding.txtTitle.text = getString(titleRes)
    }


    /**
     * Writes the learning language and adds it to the local set. A language already in the set is
     * not duplicated.
     */
    private fun saveLearningLanguage(lang: String) {
        learningLanguage = lang
        CoreSharedPreferences.pref?.edit()
            ?.putString(PREF_SELECTED_LEARNING, lang)?.apply()

        // Copies the set before changing it, because the set returned by getStringSet must not be
        // modified in place.
        val local = CoreSharedPreferences.pref?.getStringSet(
            PREF_LOCAL_SELECTED_LANG,
            mutableSetOf()
        )?.toMutableSet()

        local?.add(lang)
        CoreSharedPreferences.pref?.edit()
            ?.putStringSet(PREF_LOCAL_SELECTED_LANG, local)?.apply()
    }

    private fun updateNextButton() {
        val hasLearning = !learningLanguage.isNullOrEmpty()
        binding.btnNext.isEnabled = hasLearning
        // With no learning language, the button is disabled and dimmed to 45% opacity.
        binding.btnNext.alpha = if (hasLearning) 1f else 0.45f
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = LocalLanguagesBinding.inflate(inflater, container, false)
        viewCreated = true
        binding.rvLanguage.layoutManager = LinearLayoutManager(requireContext())
        setupLanguageList()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchBox.setOnClickListener {
            onNativeLanguageClick(it)
        }

        binding.imgClose.setOnClickListener {
            onSaveClick(it)
        }

        binding.btnNext.setOnClickListener {
            onDoneClick(it)
        }

        binding.btnAddNew.setOnClickListener {
            onLearningLanguageClick(it)
        }
        // Bound to the view lifecycle, so title updates stop when the view is destroyed.
        viewModel.pageIndex.observe(viewLifecycleOwner) {
            onStepChanged(it)
        }

    }

    /**
     * Reads preferences again and builds a fresh adapter.
     */
    fun reloadIfViewCreated() {
        if (viewCreated) setupLanguageList()
    }

    /**
     * Returns the updated set, or null when pref is null. Removing a language that is absent
     * rewrites the same set.
     */
    fun removeLocalLanguage(lang: String): MutableSet<String>? {
        val local = CoreSharedPreferences.pref?.getStringSet(
            PREF_LOCAL_SELECTED_LANG,
            mutableSetOf()
        )?.toMutableSet()
        local?.remove(lang)
        CoreSharedPreferences.pref?.edit()
            ?.putStringSet(PREF_LOCAL_SELECTED_LANG, local)?.apply()
        return local
    }

    fun updateNativeLanguageView() {
        // With no native language, the hint and drawables stay as they are.
        val langCode = nativeLanguage ?: return
        binding.searchBox.hint =
            java.util.Locale(langCode).displayLanguage
        // Flag drawables are named after the language code
        val flagRes = requireContext().resources.getIdentifier(
            langCode,
            "drawable",
            requireContext().packageName
        )
        // getIdentifier returns 0 when no drawable has that name.
        val flagDrawable: Drawable? = if (flagRes != 0)
            ContextCompat.getDrawable(requireContext(), flagRes)
        else null

        val editDrawable =
            ContextCompat.getDrawable(requireContext(), R.drawable.img_edit)

        // Without a flag, no compound drawables are set, so the edit icon is not shown either.
        if (flagDrawable != null) {
            val sizeDp = 20f
            // Converts 20 dp to pixels. For example, densityDpi 480 gives 480 / 160 × 20 = 60 px.
            val size = (resources.displayMetrics.densityDpi / 160f * sizeDp).toInt()
            flagDrawable.setBounds(0, 0, size, size)
            editDrawable?.setBounds(0, 0, size, size)
            binding.searchBox.setCompoundDrawables(
                flagDrawable,
                null,
                editDrawable,
                null
            )
        }
    }

    /**
     * Keys shared by the read and write paths above; changing one makes previously stored values
     * unreadable.
     */
    companion object {
        private const val PREF_SELECTED_LEARNING = "selectedLearning"
        private const val PREF_SELECTED_NATIVE = "selectedNative"
        private const val PREF_LOCAL_SELECTED_LANG = "local_selected_lang"
    }
}
