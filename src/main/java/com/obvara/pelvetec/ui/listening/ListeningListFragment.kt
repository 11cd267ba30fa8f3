/*
 * Shows listening items in a RecyclerView fed by a view model shared with the host activity. The
 * view model's state flow and favourite-toggle flow are combined and collected while the view is
 * started; each pair sets the loading indicator, the favourite icon and the submitted list. Item
 * taps and the favourite button act only when the activity reports being online, and their real
 * work runs in the callback given to the interstitial ad helper. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.obvara.pelvetec.ui.listening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import binding.ListeningListBinding
import com.helper.ads.library.core.utils.InterstitialAds
import com.obvara.pelvetec.data.ListeningItem
import com.obvara.pelvetec.ui.main.PelveTecActivity
import app.listening2.FavoritesManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.listening.ListeningItemAdapter
import navigation.isOnline
import app.navigation.safeNavigateTo
import pelvetec.R.drawable as ListeningPracticeDrawables

class ListeningListFragment : Fragment() {

    /**
     * Scoped to the host activity, so the item stored by selectItem and the favourite toggle are
     * shared with other fragments of that activity.
     */
    private val viewModel: ListeningViewModel by activityViewModels()
    /**
     * Every use goes through a safe call, so anything that runs after onDestroyView does nothing
     * instead of touching a destroyed view.
     */
    private var binding: ListeningListBinding? = null
    /**
     * Created once per fragment instance and reused when the view is recreated, which is why
     * onDestroyView detaches it from the RecyclerView.
     */
    private val adapter by lazy { ListeningItemAdapter(::onListeningItemSelected) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return ListeningListBinding.inflate(inflater, container, false).also {
            binding = it
            it.recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = this@ListeningListFragment.adapter
            }
        }.root
    }

    override fun onDestroyView() {
        binding?.let {
            it.recyclerView.run {
                // The adapter outlives the view, so clearing it here stops it from keeping a link
                // to the destroyed RecyclerView.
                layoutManager = null
                adapter = null
            }
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let {
            it.backButton.setOnClickListener {
                val activityRef = activity
                // When isOnline is false, tapping back does nothing at all.
                if (activityRef.isOnline) {
                    (activityRef as? AppCompatActivity)?.finish()
                }
            }

            it.favoriteButton.setOnClickListener {
                val activityRef = activity

                if (activityRef != null && activityRef.isOnline) {
                    (activityRef as? PelveTecActivity)?.let { activity ->
                        InterstitialAds.showInterstitial(
                            fragment = this,
                            config = activity.configKeys?.interstitialEnableKey,
                            screenName = "listening_practice_fav",
                        ) {
                            // The filter flips from the callback given to showInterstitial, not
                            // directly on the tap.
                            viewModel.toggleExpanded()
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so no updates are applied while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Emits once both flows have a value, then again whenever either changes;
                // collectLatest drops an unfinished block when a newer pair arrives.
                viewModel.stateFlow.combine(viewModel.expandedFlow) { state, isExpanded ->
                    state to isExpanded
                }.collectLatest { (state, isExpanded) ->
                    binding?.loadingView?.isVisible = state == ListeningViewModel.UiState.Idle
                    // A failed request ends the loading and tells why.
                    if (state is ListeningViewModel.UiState.Error) {
                        Toast.makeText(requireContext(), state.error.messageRes, Toast.LENGTH_LONG).show()
                    }

                    // Any state other than Success shows an empty list; for example, an Error
                    // hides the loading view, shows a toast and clears the list.
                    val stories = (state as? ListeningViewModel.UiState.Success)?.stories ?: emptyList()

                    val context = context
                    // Filtering needs a Context for the favourites lookup; with no context the
                    // else branch runs and the full list is shown with the un-favourite icon.
                    if (isExpanded && context != null) {
                        binding?.favoriteButton?.setImageResource(ListeningPracticeDrawables.listening_practice_ic_fav)
                        // Only favourite items are listed while the favourite filter is on
                        val favoriteStories = stories.filter { story ->
                            FavoritesManager.Companion.isFavorite(context, story.id)
                        }
                        
                        adapter.submitList(favoriteStories)
                    } else {
                        binding?.favoriteButton?.setImageResource(ListeningPracticeDrawables.listening_practice_ic_un_fav)
                        adapter.submitList(stories)
                    }
                }
            }
        }
    }

    private fun onListeningItemSelected(item: ListeningItem) {
        // The selection is stored before the online check, so it is kept even when the tap goes no
        // further.
        viewModel.selectItem(item)
        activity?.let { activity ->
            if (activity.isOnline) {
                (activity as? PelveTecActivity)?.let { activityRef ->
                    InterstitialAds.showInterstitial(
                        fragment = this,
                        config = activityRef.configKeys?.interstitialEnableKey,
                        screenName = "listening_practice_list_clicked_item",
                    ) {
                        // Reached only when online and once the ad helper calls back; the preview
                        // fragment then reads the selected item from the shared view model.
                        safeNavigateTo(ListeningDirections) { toPreviewFragment() }
                    }
                }
            }
        }
    }
}
