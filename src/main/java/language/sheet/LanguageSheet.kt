/*
 * A full-height bottom sheet that hosts a pager of language pages and shares a LanguageViewModel
 * with its activity. Swiping is disabled, so pages change only through the opening "page" argument
 * or the view model's pageIndex. When reloadSignal arrives, the sheet compares the saved native
 * and learning codes with those it read when its view was created. If either changed, it shows an
 * overlay, waits, may recreate the activity, and then dismisses; if neither changed, it dismisses
 * at once. Every dismissal is reported to the optional DismissListener.
 */
package language.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.binding.LanguageChangedRecBinding
import app.binding.LanguageSelectionBinding
import app.language.selection.LanguageFragment
import app.language.selection.LanguageSelectionFragment
import app.res.StyleIds
import app.translate.createLocalizedContext
import app.translate.getLanguageCode
import app.wordlist.ui.LearnPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.ui.languages.LanguagesFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageSheet : BottomSheetDialogFragment() {

    fun interface DismissListener {
        fun onDismiss()
    }

    /**
     * Called from onDismiss, so it fires however the sheet closes: back key, reload or
     * applyNativeLanguage.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses rely on running inside
     * that window.
     */
    private var binding: LanguageSelectionBinding? = null

    private var currentPage: Int = 0

    /**
     * Snapshot taken in onViewCreated; observeLanguages compares against it to choose between the
     * overlay path and a plain dismiss.
     */
    private var initialNative: String? = null
    private var initialLearning: String? = null

    /**
     * Stays 0 until onViewCreated, so isRecentlyOpened returns false before then.
     */
    private var openedAt = 0L

    /**
     * Read from the same preference as initialNative, so a change to the learning language alone
     * never recreates the activity.
     */
    private var lastAppliedNative: String? = null
    /**
     * Activity-scoped, so page fragments using the same activity can post pageIndex and
     * reloadSignal to this sheet.
     */
    private val viewModel: LanguageViewModel by activityViewModels()


    override fun getTheme(): Int = StyleIds.AppBottomSheetDialogTheme

    /**
     * Both values must be non-empty. For example, a saved learning code with an empty native code
     * gives false, and Back is swallowed.
     */
    private fun hasSavedLanguages(): Boolean {
        val learning = CoreSharedPreferences.getPref()?.getString("selectedLearning", null)
        val native = CoreSharedPreferences.getPref()?.getString("selectedNative", null)
        return !learning.isNullOrEmpty() && !native.isNullOrEmpty()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back only closes the sheet once both languages are chosen; the key is consumed either way.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.action == KeyEvent.ACTION_UP) {
                if (hasSavedLanguages()) {
                    dismiss()
                }
                true
            } else false
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LanguageSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here and recreated in
        // onCreateView.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        // If the dialog or its design_bottom_sheet view is missing, the sheet keeps its default
        // height.
        val dialog = dialog ?: return

        val bottomSheet =
            dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return

        val lp = bottomSheet.layoutParams
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialNative = CoreSharedPreferences.getPref()?.getString("selectedNative", null)
        initialLearning = CoreSharedPreferences.getPref()?.getString("selectedLearning", null)
        lastAppliedNative = CoreSharedPreferences.getPref()?.getString("selectedNative", null)

        // With no arguments the pager stays on page 0; newInstance always sets "page".
        arguments?.let { currentPage = it.getInt("page") }

        binding!!.viewPager.isUserInputEnabled = false
        binding!!.viewPager.adapter = LearnPagerAdapter(this)
        // Keeps up to three pages on each side of the current one alive, so onPageSelected can
        // still find them by tag.
        binding!!.viewPager.offscreenPageLimit = 3

        if (currentPage != 0) binding!!.viewPager.setCurrentItem(currentPage, false)

        // LiveData hands an already set value to a new observer, so a page index set before this
        // observer was added still scrolls the pager, with animation.
        viewModel.pageIndex.observe(viewLifecycleOwner) { pageIndex ->
            scrollToPage(pageIndex)
        }

        // Set before observeLanguages registers its observer, so an already held reloadSignal
        // delivered on registration falls inside the 100 ms window and is dropped.
        openedAt = SystemClock.elapsedRealtime()
        observeLanguages()

        binding!!.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pager fragments are looked up by their "f" + position tag.
                val fragment = childFragmentManager.findFragmentByTag("f$position")
                if (fragment is LanguagesFragment) {
                } else if (fragment is LanguageFragment) {
                    val native = CoreSharedPreferences.getPref()?.getString("selectedNative", null)
                    // With no native code saved, the code from getLanguageCode for this context is
                    // stored first, so loadNativeLanguage has a value to read.
                    if (native.isNullOrEmpty()) {
                        val code = requireContext().getLanguageCode()
                        CoreSharedPreferences.getPref()?.edit()?.putString("selectedNative", code)?.apply()
                    }
                    fragment.loadNativeLanguage()
                } else if (fragment is LanguageSelectionFragment) {
                    fragment.reloadIfViewCreated()
                }
            }
        })
    }

    // Reload signals arriving right after the sheet opened are ignored.
    private fun isRecentlyOpened(thresholdMs: Long = 100L): Boolean {
        // Example: openedAt 5000 and now 5060 gives delta 60, which is under 100, so the signal is
        // ignored.
        val delta = SystemClock.elapsedRealtime() - openedAt
        return delta < thresholdMs
    }

    private fun observeLanguages() {
        viewModel.reloadSignal.observe(viewLifecycleOwner) {

            if (isRecentlyOpened()) return@observe
            val currentNative = CoreSharedPreferences.getPref()?.getString("selectedNative", null)
            val currentLearning = CoreSharedPreferences.getPref()?.getString("selectedLearning", null)

            // False values are ignored; triggerReload only ever posts true.
            if (it) {
                // Example: opened with native "en" and learning "es", now "en" and "fr"; the
                // learning code differs, so the overlay path runs.
                if (currentNative != initialNative || currentLearning != initialLearning) {
                    showOverlayThen { applyNativeLanguage(currentNative) }
                } else {
                    dismiss()
                }
            }
        }
    }

    private fun applyNativeLanguage(nativeCode: String?) {

        // A null code, or one equal to lastAppliedNative, skips the recreate, and the sheet only
        // dismisses.
        if (nativeCode != null && lastAppliedNative != nativeCode) {
            requireContext().createLocalizedContext(
                requireContext(),
                nativeCode
            )
            requireActivity().recreate()
        }
        dismiss()
    }

    private fun scrollToPage(pageIndex: Int) {
        binding!!.viewPager.setCurrentItem(pageIndex, true)
    }

    fun setDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    // Shows the language-changed overlay, then runs the action after four seconds.
    private fun showOverlayThen(action: () -> Unit) {
        // If the sheet's root is not two levels inside a CoordinatorLayout, no overlay is added
        // and the action never runs, so the sheet stays open.
        val coordinator = binding?.root?.parent?.parent as? CoordinatorLayout ?: return
        val overlayBinding = LanguageChangedRecBinding.inflate(
            LayoutInflater.from(coordinator.context),
            coordinator,
            false
        )
        // Raised above the sheet content so the overlay draws on top of it.
        overlayBinding.root.elevation = 64f
        coordinator.addView(overlayBinding.root)
        // Scoped to the view lifecycle, so if the view is destroyed within the four seconds, the
        // coroutine is cancelled and the action is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(4000)
            action()
        }
    }

    companion object {
        fun newInstance(page: Int): LanguageSheet = LanguageSheet().apply {
            arguments = Bundle().apply { putInt("page", page) }
        }
    }
}
