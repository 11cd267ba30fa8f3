/*
 * Lets the user pick a native language and a language to learn from one fixed list of codes. Both
 * choices are preselected from the device language. On next, the two chosen codes are saved to
 * GoalPreferences before navigating to the level screen. Spinner positions map back to codes by
 * index, so labels and codes must stay in the same order.
 */
package com.ads.library.ailearnlanguage.ui.language

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.learn.binding.LanguagePickerBinding as AiLearnLanguageFragmentLanguagePickerBinding
import kotlinx.coroutines.launch
import app.navigation.safeNavigateTo
import app.prefs.GoalPreferences
import java.util.Locale

class LanguagePickerFragment :
	BaseFragment<AiLearnLanguageFragmentLanguagePickerBinding>(AiLearnLanguageFragmentLanguagePickerBinding::inflate) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val prefs = GoalPreferences.getInstance(view.context)
		getBinding()?.run {
			val codes = languageCodes.split(";")

			val currentLang = Locale.getDefault().language
			// A supported non-English device language becomes native with English to learn;
			// otherwise English is native and Spanish is learned.
			val (nativeLang, learnLang) = if (codes.contains(currentLang) && currentLang != "en") {
				currentLang to "en"
			} else {
				"en" to "es"
			}
			// labels[i] names codes[i], and the click handler relies on this to turn a spinner
			// position back into a code.
			val labels = codes.map { Locale(it).displayLanguage }
			nativeSpinner.adapter = ArrayAdapter<String>(
				root.context,
				android.R.layout.simple_spinner_item
			).apply {
				setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
				addAll(labels)
			}
			// The defaults above always come from codes, so -1 is not expected; if it occurred,
			// the spinner would keep its first item.
			val indexNative = codes.indexOf(nativeLang)
			if (indexNative != -1) {
				nativeSpinner.setSelection(indexNative)
			}

			learnSpinner.adapter = ArrayAdapter<String>(
				root.context,
				android.R.layout.simple_spinner_item
			).apply {
				setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
				addAll(labels)
			}
			val indexLearn = codes.indexOf(learnLang)
			if (indexLearn != -1) {
				learnSpinner.setSelection(indexLearn)
			}
			nextButton.isEnabled = true

			nextButton.setOnClickListener {
				// Both codes are written before navigating, because the level screen reads the
				// learn language from these same preferences.
				viewLifecycleOwner.lifecycleScope.launch {
					prefs.setNativeLangCode(codes[nativeSpinner.selectedItemPosition])
					prefs.setLearnLangCode(codes[learnSpinner.selectedItemPosition])
					safeNavigateTo(LanguagePickerDirections) { languageLevelAction() }
				}
			}
		}
	}

	companion object {
		/**
		 * Semicolon-separated language codes; their order sets the item order of both spinners.
		 */
		val languageCodes = "en;tr;de;fr;es;it;pt;ru;ja;ko;zh;ar;hi;id;nl;sv;pl"
	}
}
