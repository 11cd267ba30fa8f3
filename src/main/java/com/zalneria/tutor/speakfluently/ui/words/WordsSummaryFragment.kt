/*
 * Shows the words passed in through the navigation arguments as a vertical list and handles the
 * next button. The arguments are read lazily through navArgs. The adapter is built once per
 * fragment and outlives each view, and onDestroyView detaches it from the RecyclerView. The next
 * button goes through the companion's onSummaryButtonClick, which asks AiBotRemoteDataSource to
 * show an interstitial.
 */
package com.zalneria.tutor.speakfluently.ui.words

import app.onboarding2.BaseBindingFragment
import com.zalneria.tutor.speakfluently.ui.words.WordsSummaryAdapter as WordAdapter
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.helper.ads.library.core.utils.AiBotRemoteDataSource
import app.binding.WordsSummaryFragmentBinding as FragmentWordsSummaryBinding
import app.words.WordsSummaryFragmentArgs

class WordsSummaryFragment : BaseBindingFragment<FragmentWordsSummaryBinding>(
    FragmentWordsSummaryBinding::inflate
) {
    private val viewModel by navArgs<WordsSummaryFragmentArgs>()
    private var layoutManager: LinearLayoutManager? = null

    private fun onBackClicked(it: View) {}

    /**
     * The adapter is lazy, so one instance serves every view this fragment creates.
     */
    private val adapter: WordAdapter by lazy {
        createAdapter()
    }

    companion object {
        private fun onAdClosed() {
        }

        fun createAdapter(): WordAdapter {
            return WordAdapter()
        }

        fun onSummaryButtonClick(fragment: WordsSummaryFragment, view: View) {
            val w = fragment.viewModel.words.map { it.wordId }.shuffled()
            // The key and event strings are passed as given, and onAdClosed runs the companion's
            // handler.
            AiBotRemoteDataSource.showInterstitial(
                context = fragment,
                key = "app_lovin_interstitial_enabled",
                event = "words_choose_summary",
                onAdClosed = {
                    onAdClosed()
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.apply {
            // A layout manager kept from an earlier view is reused instead of making a new one.
            layoutManager = layoutManager ?: LinearLayoutManager(words.context)
            words.layoutManager = layoutManager
            words.adapter = adapter
            settings.setOnClickListener {
                onBackClicked(it)
            }
            next.setOnClickListener {
                onSummaryButtonClick(
                    this@WordsSummaryFragment,
                    it
                )
            }
        }
        val list = viewModel.words.toList()
        adapter.submitList(list)
    }

    override fun onDestroyView() {
        // Detaching lets the destroyed RecyclerView drop its references to the longer-lived
        // adapter and layout manager.
        binding?.words?.apply {
            adapter = null
            layoutManager = null
        }
        super.onDestroyView()
    }
}
