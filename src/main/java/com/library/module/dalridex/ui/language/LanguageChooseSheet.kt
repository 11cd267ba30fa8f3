/*
 * Shows a full-height bottom sheet for picking either a target or a native language, chosen by the
 * CHOOSE_TYPE argument, and stores the pick in the activity-scoped SurveyViewModel when the footer
 * button is pressed. In onViewCreated the sheet is set up and the adapter gets the current
 * language from viewModel.languageState. A callback flow of search text is then collected while
 * the view is resumed, filtering the supported locales. onDestroyView detaches the sheet callback,
 * adapter and layout manager, and drops both bindings.
 */
package com.library.module.dalridex.ui.language

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.SurveyViewModel
import app.dalridex.ui.SheetButtonBinding
import app.dalridex.ui.SheetLanguageChooseBinding
import app.language.LanguageAdapter
import app.resource.StringIds
import app.ui.LocaleHelper
import ui.getBottomSheetBehavior
import ui.getBottomSheetLayout
import ui.inflateIntoSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale
import kotlin.math.min
import kotlin.math.pow

/**
 * 语言选择弹窗：用于切换目标语言（要学习的语言）或其母语语言。
 **/
class LanguageChooseSheet : BottomSheetDialogFragment() {
	
	private val viewModel by activityViewModels<SurveyViewModel>()
	/**
	 * Lazy only creates the Flow object once; each new collection runs the callbackFlow block
	 * again, adding a fresh watcher and re-sending the current text.
	 */
	private val searchFlow by lazy { createSearchFlow() }
	
	private var binding: SheetLanguageChooseBinding? = null
	private var footerBinding: SheetButtonBinding? = null
	/**
	 * Lives on the fragment, not the view, so a recreated view reuses this same instance.
	 */
	private var layoutManager: LinearLayoutManager? = null
	
	private val sheetCallback by lazy { SheetSlideCallback() }
	
	/**
	 * Outlives the view, so its selection survives view recreation; each row pick updates the
	 * header label.
	 */
	private val adapter = LanguageAdapter { lang -> bindLanguageLabel(lang) }
	
	companion object {
		private const val CHOOSE_TYPE = "choose_lang.choose_type"
		private const val TARGET = "choose_lang.target"  // 弹窗类型：目标语言（要学习的语言）
		private const val NATIVE = "choose_lang.native"  // 弹窗类型：母语语言
		const val TAG = "language_choose"
		
		/**
	     * 显示母语选择弹窗
	     */
		fun showNative(fm: FragmentManager) =
			LanguageChooseSheet().apply {
				// 类型为 NATIVE（母语）
				arguments = bundleOf(CHOOSE_TYPE to NATIVE)
			}.show(fm, TAG)
		
		/**
	     * 显示目标语言选择弹窗
	     */
		fun showTarget(fm: FragmentManager) =
			LanguageChooseSheet().apply {
				// 类型为 TARGET（目标语言，即要学习的语言）
				arguments = bundleOf(CHOOSE_TYPE to TARGET)
			}.show(fm, TAG)
	}
	
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = SheetLanguageChooseBinding.inflate(inflater, container, false)
		.also { binding = it }.root
	
	override fun onDestroyView() {
		// Removed first so onSlide cannot touch the footer after the bindings are cleared.
		getBottomSheetBehavior()?.removeBottomSheetCallback(sheetCallback)
		// Inside apply these names are the RecyclerView's own properties, not the fragment fields,
		// so the fragment keeps its adapter and layout manager.
		binding?.languages?.apply {
			adapter = null
			layoutManager = null
		}
		footerBinding = null
		binding = null
		super.onDestroyView()
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		getBottomSheetLayout()?.let {
			// Assumes the sheet sits directly in a CoordinatorLayout; MATCH_PARENT makes it fill
			// the screen.
			it.layoutParams = (it.layoutParams as CoordinatorLayout.LayoutParams).apply {
				height = ViewGroup.LayoutParams.MATCH_PARENT
			}
		}
		
		getBottomSheetBehavior()?.apply {
			addBottomSheetCallback(sheetCallback)
			// The user cannot swipe the sheet; state changes come only from code such as
			// expandOnFocus.
			isDraggable = false
		}
		
		binding?.apply {
			// 设置标题：目标语言显示"想要学习的语言"，否则显示"您的母语"
			languageType.setText(
				if (arguments?.getString(CHOOSE_TYPE) == TARGET) StringIds.ai_teacher_language_you_want_to_learn
				else StringIds.ai_teacher_your_own_language
			)
			
			if (layoutManager == null) {
				layoutManager = LinearLayoutManager(languages.context)
			}
			languages.layoutManager = layoutManager
			languages.adapter = adapter
			
			search.setOnFocusChangeListener { v, hasFocus ->
				expandOnFocus(v, hasFocus)
			}
		}
		
		footerBinding = inflateIntoSheet {
			confirmSelection(it)
		}?.apply {
			button.setText(StringIds.ai_teacher_done)
		}
		
		// Seeds only when nothing is selected yet, so a pick kept by the adapter is not
		// overwritten; languageState.first is native, second is target.
		if (adapter.selectedLocale == null) {
			when (arguments?.getString(CHOOSE_TYPE)) {
				TARGET -> viewModel.languageState.value.second
				NATIVE -> viewModel.languageState.value.first
				else -> null
			}?.let { current ->
				adapter.updateLanguages(current, emptyList())
			}
		}
		
		viewLifecycleOwner.lifecycleScope.launch {
			viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
				// collectLatest drops an unfinished filter when newer text arrives. An empty query
				// matches every locale, and "SPA" matches "Spanish" on an English device.
				searchFlow.collectLatest { query ->
					val locales = LocaleHelper.getSupportedLocales().filter { locale ->
						val display = locale.displayLanguage
						// Matches the language name as the rows show it (device language), ignoring case.
						display.contains(query, true)
					}
					// Search results pass null as the current language, unlike the seeding call
					// above.
					adapter.updateLanguages(null, locales)
				}
			}
		}
	}
	
	private fun bindLanguageLabel(lang: Locale) {
		binding?.selectedLang?.apply {
			// Names the language in itself, e.g. a German locale shows "Deutsch", while the search
			// list matches device-language names.
			text = lang.getDisplayLanguage(lang)
			setCompoundDrawablesWithIntrinsicBounds(
				LocaleHelper.getLanguageFlagRes(lang),
				0, 0, 0
			)
		}
	}
	
	private fun expandOnFocus(v: View, hasFocus: Boolean) {
		if (hasFocus) {
			getBottomSheetBehavior()?.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}
	
	/**
	 * With no selection or an unknown type nothing is saved, but the sheet still closes.
	 */
	private fun confirmSelection(v: View) {
		when (arguments?.getString(CHOOSE_TYPE)) {
			TARGET -> {
				// 设置目标语言（要学习的语言）
				adapter.selectedLocale?.let { viewModel.setTargetLocale(it) }
			}
			
			NATIVE -> {
				// 设置母语
				adapter.selectedLocale?.let { viewModel.setNativeLocale(it) }
			}
		}
		
		dismiss()
	}
	
	// 随弹窗下滑淡出并下移底部按钮
	private inner class SheetSlideCallback : BottomSheetBehavior.BottomSheetCallback() {
		override fun onStateChanged(v: View, newState: Int) = Unit
		
		override fun onSlide(v: View, slideOffset: Float) {
			footerBinding?.root?.let {
				// Offsets above zero (toward expanded) are clamped to zero. At -0.5: 0.5^4 =
				// 0.0625 alpha, and the footer drops by 0.9375 of its height; at 0 it is fully
				// shown in place.
				val offset = min(0f, slideOffset)
				val dimImpact = (offset + 1f).pow(4)
				it.alpha = dimImpact
				it.translationY = it.height * (1f - dimImpact)
			}
		}
	}
	
	private fun createSearchFlow(): Flow<String> = callbackFlow {
		// Emits the current text first so the list fills before any typing.
		trySend(binding?.search?.text?.toString() ?: "")
		
		val textWatcher = binding?.search?.let { search ->
			SearchTextWatcher(this).also {
				search.addTextChangedListener(it)
			}
		}
		
		// Stays open until the collector is cancelled on leaving RESUMED, then detaches the
		// watcher.
		awaitClose { binding?.search?.removeTextChangedListener(textWatcher) }
	}
	
	private class SearchTextWatcher(
		private val producer: SendChannel<String>
	) : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
		
		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			// trySend does not suspend the UI thread.
			producer.trySend(s?.toString() ?: "")
		}
		
		override fun afterTextChanged(s: Editable?) = Unit
	}
}
