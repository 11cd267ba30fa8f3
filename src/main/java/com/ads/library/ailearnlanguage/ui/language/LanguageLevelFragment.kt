/*
 * Shows the proficiency-level screen. Once the saved learn-language code is read from
 * GoalPreferences, the title is formatted with that language's display name in bold purple. Each
 * of the three level buttons gets a name line plus a smaller description line. The next button is
 * enabled only while a level is checked, and it moves on to goal creation.
 */
package com.ads.library.ailearnlanguage.ui.language

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseFragment
import com.ads.library.ailearnlanguage.R
import app.learn.binding.LanguageLevelBinding as AiLearnLanguageFragmentLanguageLevelBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import app.navigation.safeNavigateTo
import app.prefs.GoalPreferences
import java.util.Locale

class LanguageLevelFragment :
	BaseFragment<AiLearnLanguageFragmentLanguageLevelBinding>(AiLearnLanguageFragmentLanguageLevelBinding::inflate) {

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val prefs = GoalPreferences.getInstance(view.context)
		getBinding()?.apply {
			// Runs in the view lifecycle scope, so it is cancelled when the view is destroyed;
			// only the first emitted value is taken, so later preference changes leave the title
			// as it is.
			viewLifecycleOwner.lifecycleScope.async {
				val learnLang = prefs.learnLangFlow.first()
				// With no saved learn language the title is left empty.
				titleText.text = if (learnLang != null) {
					// The display name is given in the device's default locale; for example, code
					// "es" gives "Spanish" on an English device.
					val text = Locale(learnLang).displayLanguage
					// Falls back to the bare language name if the title can't be formatted
					val title = runCatching {
						getString(R.string.ai_learn_language_language_level_title, text)
					}.getOrDefault(text)
					val boldText = text
					// On the fallback path the title is just the name, so startIndex is 0 and both
					// spans cover the whole string.
					val startIndex = title.indexOf(boldText)
					val endIndex = startIndex + boldText.length
					val spannableBuilder = SpannableStringBuilder(title)
					spannableBuilder.setSpan(
						ForegroundColorSpan("#6062EF".toColorInt()),
						startIndex,
						endIndex,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
					)
					spannableBuilder.setSpan(
						StyleSpan(Typeface.BOLD),
						startIndex,
						endIndex,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
					)
					spannableBuilder
				} else {
					""
				}
			}

			backIcon.setOnClickListener {
				findNavController().popBackStack()
			}
			// 10sp is converted to pixels so the description text follows the user's font scale;
			// the same span object is then applied to all three buttons.
			val sizeSp = 10f
			val scaledSizePx =
				TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, resources.displayMetrics)
					.toInt()
			val smallTextSpan = AbsoluteSizeSpan(scaledSizePx)
			basicButton.text =
				SpannableStringBuilder().apply {
					append(getString(R.string.ai_learn_language_basic))
					append(System.lineSeparator())
					// start is taken after the line separator, so only the description line is
					// shrunk and the level name keeps the button's own text size.
					val start = length
					append(getString(R.string.ai_learn_language_basic_desc))
					setSpan(smallTextSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				}
			intermediateButton.text =
				SpannableStringBuilder().apply {
					append(getString(R.string.ai_learn_language_intermediate))
					append(System.lineSeparator())
					val start = length
					append(getString(R.string.ai_learn_language_intermediate_desc))
					setSpan(smallTextSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				}
			advancedButton.text =
				SpannableStringBuilder().apply {
					append(getString(R.string.ai_learn_language_advanced))
					append(System.lineSeparator())
					val start = length
					append(getString(R.string.ai_learn_language_advanced_desc))
					setSpan(smallTextSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
				}

			// checkedId is View.NO_ID when the group is cleared, which disables the next button
			// again.
			optionGroup.setOnCheckedChangeListener { _, checkedId ->
				nextButton.isEnabled = checkedId != View.NO_ID
			}

			nextButton.setOnClickListener {
				safeNavigateTo(LanguageLevelDirections) { createGoalAction() }
			}
		}
	}
}
