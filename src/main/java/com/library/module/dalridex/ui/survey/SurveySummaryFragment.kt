/*
 * Shows the survey answers held in the shared SurveyViewModel, together with a welcome line that
 * highlights the user's name. When Start is tapped with a network connection inside a
 * SurveyActivity, the payload is saved to preferences and a full-screen native ad flow runs. Its
 * completion callback then launches DalriDexMainActivity with the payload and config keys and
 * finishes the survey activity. Back simply pops the navigation stack.
 */
package com.library.module.dalridex.ui.survey

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.zalneria.tutor.speakfluently.R
import app.dalridex.ui.SurveySummaryBinding
import app.navigation.NetworkChecker
import app.resource.StringIds
import com.helper.ads.library.core.utils.nativeFullScreen
import com.library.module.dalridex.ui.main.DalriDexMainActivity
import viewmodel.SurveyViewModel
import java.util.Locale

class SurveySummaryFragment : Fragment() {

	private val viewModel: SurveyViewModel by activityViewModels()
	private var binding: SurveySummaryBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding = SurveySummaryBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding?.let {

			// The second element of languageState is cast to Locale and named in the device
			// language. For example, a French locale on an English device shows "French".
			it.language.text =
				(viewModel.languageState.value.second as Locale).getDisplayLanguage(Locale.getDefault())

			it.pace.text = viewModel.pace
			it.level.text = viewModel.level
			it.age.text = viewModel.age
			it.occupation.text = viewModel.occupation

			// The text is built in three segments: the welcome text plus a space, the name plus a
			// space, and the ready message.
			val welcomeText = SpannableStringBuilder()
			welcomeText.append("${getString(StringIds.ai_teacher_welcome)} ")
			val boldFont = ResourcesCompat.getFont(it.root.context, R.font.account_bold)
			val greenColor = Color.rgb(85, 206, 188)
			// StyleSpan receives only the font's style flags, not the typeface itself.
			val styles = listOf(
				StyleSpan(boldFont!!.style), ForegroundColorSpan(greenColor)
			)
			// Worked example: if the welcome segment is 8 characters and the name is "Ann", the
			// name spans cover 8 to 12, including the trailing space.
			var nameStart = welcomeText.length
			welcomeText.append("${viewModel.name} ")
			// Each span instance is attached to one range only, so the name gets both bold and
			// green.
			styles.forEach { span -> welcomeText.setSpan(span, nameStart, welcomeText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) }

			// The variable is reused as the start of the ready message, which gets bold but no
			// colour.
			nameStart = welcomeText.length
			welcomeText.append(getString(StringIds.ai_teacher_you_are_ready_now))
			welcomeText.setSpan(StyleSpan(boldFont.style), nameStart, welcomeText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

			it.title.text = welcomeText

			it.back.setOnClickListener { findNavController().popBackStack() }
			it.next.setOnClickListener { onStartClick() }
		}
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	private fun onStartClick() {
		val currentActivity = activity
		// If there is no network or the host is not a SurveyActivity, the tap does nothing.
		if (NetworkChecker.isAvailable(currentActivity) && currentActivity is SurveyActivity) {
			// Saved before the ad flow, so the next start skips the survey (AiPayload.fromPrefs).
			viewModel.payload.saveToPrefs(currentActivity)
			val configKeys = currentActivity.configKeys
			currentActivity.nativeFullScreen(
				nativeAd = configKeys?.nativeEnableKey,
				nativeScreenName = "ai_teacher_survey_start",
			) { startMainActivity(currentActivity, this@SurveySummaryFragment) }
		}
	}

	/**
	 * The fragment is passed explicitly so the callback can read its viewModel payload.
	 */
	private fun startMainActivity(currentActivity: SurveyActivity, it: SurveySummaryFragment) {
		DalriDexMainActivity.start(
			currentActivity, it.viewModel.payload, currentActivity.configKeys,
		)
		// Finishing keeps the survey activity off the back stack once the main screen opens.
		currentActivity.finish()
	}
}
