/*
 * Runs a timed progress bar from 0 to 100 over four seconds before offering Next. The lazily built
 * animator starts in onViewCreated. Every frame updates the bar and shows Next once the value
 * reaches 100, and Next navigates through ProgressToSummaryDirections.
 */
package com.library.module.dalridex.ui.survey

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import app.ads4.AdManager
import app.dalridex.ui.SurveyProgressBinding
import app.navigation.safeNavigateTo

class SurveyProgressFragment : Fragment() {

	private var binding: SurveyProgressBinding? = null
	/**
	 * Built once per fragment instance, on its first use in onViewCreated.
	 */
	private val progressAnimator by lazy {
		ValueAnimator.ofInt(0, 100).apply {
			addUpdateListener { animation ->
				AdManager.getInstance().setVisibility2(View.GONE, true)
				val progress = animation.animatedValue as? Int ?: return@addUpdateListener
				binding?.progress?.progress = progress
				// Next stays hidden until the full 4000 ms have elapsed. The safe calls mean
				// frames that arrive after onDestroyView touch no views.
				if (progress >= 100) {
					binding?.next?.visibility = View.VISIBLE
				}
			}
			duration = 4000
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View? {
		binding = SurveyProgressBinding.inflate(inflater, container, false)
		// The !! is sound only because binding was assigned on the line above.
		return binding!!.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		progressAnimator.start()
		binding?.let {
			it.next.setOnClickListener { onNextClick() }
		}
	}

	override fun onDestroyView() {
		binding = null
		super.onDestroyView()
	}

	private fun onNextClick() {
		safeNavigateTo(ProgressToSummaryDirections) { getNavigationAction(this) }
	}

	private fun getNavigationAction(args: ProgressToSummaryDirections.Companion): NavDirections {
		return args.buildAction()
	}
}
