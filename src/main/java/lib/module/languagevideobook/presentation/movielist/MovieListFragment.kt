/*
 * Shows the learn-language movie catalogue as a grid and routes taps to the reader, the saved
 * words and the content-language screen. The activity-scoped BookViewModel loads the list:
 * onViewCreated observes its movieList result and then starts the fetch, and each success refills
 * the adapter. Every navigation goes through showInterstitial, which runs the next step in the
 * ad's completion callback, so a tap leads nowhere unless the host is a live ZenreLinMainActivity.
 */
package lib.module.languagevideobook.presentation.movielist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.book.viewmodel.BookViewModel
import app.navigation.ApiUrls
import app.navigation.NetworkChecker
import app.navigation.navigateWhenResumed
import app.zenrelin.databinding.BookItemBinding
import app.zenrelin.databinding.MovieListBinding
import app.zenrelin.res.IdRes
import app.zenrelin.res.StringRes
import base.BindingFragment
import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.AdController
import com.helper.ads.library.core.utils.AdsHelper
import lib.module.languagevideobook.ZenreLinMainActivity
import model.LanguageVideoBookModel
import java.net.URI

/**
 * The movie list (start screen's "learn with movie"): the movies of the learn language from the
 * content server. A tap opens the movie in the reader; "Learn" opens the saved words; "Content
 * language" picks the language the movies are translated into.
 */
class MovieListFragment : BindingFragment<MovieListBinding>(MovieListBinding::inflate) {

    private val viewModel: BookViewModel by activityViewModels()

    /**
     * Created with the fragment, not with its view, so it survives view recreation; bindViews
     * attaches it and onDestroyView detaches it.
     */
    private val adapter = MovieAdapter(::onMovieClicked)

    override fun bindViews(): MovieListBinding? = binding?.apply {
        title.setText(StringRes.video_book_module_english_movies)
        imgBack.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        btnLearn.setOnClickListener {
            Firebase.analytics.logEvent("video_book_learn_clicked", null)
            showInterstitial("LEARN_CLICKED_INTERS") { navigateWhenResumed(MovieListNavigation.openLearnFragment()) }
        }
        // The language screen in book mode (its default arguments); its Done pops back here.
        btnContentLanguage.setOnClickListener {
            Firebase.analytics.logEvent("video_book_content_language_clicked", null)
            showInterstitial("CONTENT_LANGUAGE_CLICKED_INTERS") {
                findNavController().navigate(IdRes.video_book_module_translationfragment)
            }
        }
        if (recyclerCommonWords.adapter == null) recyclerCommonWords.adapter = adapter
        val activity = activity
        if (activity is ZenreLinMainActivity) {
            // The banner only appears when the host is ZenreLinMainActivity; when its configKeys
            // is null, a null key is passed on.
            AdController.showBanner(activity, adLayout, activity.configKeys?.bannerEnableKey, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.progress?.isVisible = true
        // Each delivered Result hides the spinner; a success with zero movies shows the no-content
        // text, just as a failure does.
        viewModel.movieList.observe(viewLifecycleOwner) { result ->
            val b = binding ?: return@observe
            b.progress.isVisible = false
            result.onSuccess { movies ->
                adapter.setItems(movies)
                NetworkChecker.switchTo(b.switcher, if (movies.isEmpty()) b.txtNoContent else b.recyclerCommonWords)
            }.onFailure {
                NetworkChecker.switchTo(b.switcher, b.txtNoContent)
            }
        }
        // Called after observing, so the result reaches this screen's observer; the same
        // activity-scoped list is what the reader later searches by book id.
        viewModel.loadMovies()
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the destroyed list.
        binding?.recyclerCommonWords?.adapter = null
        super.onDestroyView()
    }

    private fun onMovieClicked(movie: LanguageVideoBookModel) {
        Firebase.analytics.logEvent("video_book_movie_clicked", null)
        showInterstitial("MOVIE_CLICKED_INTERS") { navigateWhenResumed(MovieListNavigation.openBook(movie.id.toLong())) }
    }

    /** Runs [next] after the interstitial, only while the module's activity is alive. */
    private fun showInterstitial(placement: String, next: () -> Unit) {
        // Outside ZenreLinMainActivity, or once that activity is no longer alive, next is dropped
        // and the tap does nothing.
        val activity = activity as? ZenreLinMainActivity ?: return
        if (!NetworkChecker.isAlive(activity)) return
        // next runs from the ad helper's callback; a null interstitialEnableKey is passed on as it
        // is.
        AdsHelper.showInterstitialFragment(this, activity.configKeys?.interstitialEnableKey, placement) { next() }
    }

    /** The movie grid: cover and title; a tap hands the movie to the screen. */
    class MovieAdapter(private val onClick: (LanguageVideoBookModel) -> Unit) :
        RecyclerView.Adapter<MovieAdapter.ViewHolder>() {

        private val items = mutableListOf<LanguageVideoBookModel>()

        /**
         * Replaces the whole list and redraws every row; an empty list leaves the grid empty.
         */
        fun setItems(movies: List<LanguageVideoBookModel>) {
            items.clear()
            items.addAll(movies)
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(BookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

        inner class ViewHolder(private val binding: BookItemBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind(movie: LanguageVideoBookModel) {
                binding.txtTitle.text = movie.title
                // Cover paths are relative to the content server, like the movie's text and video.
                movie.imgUrl?.let { Glide.with(binding.imgBook).load(URI(ApiUrls.getBaseUrl()).resolve(it).toString()).into(binding.imgBook) }
                // Each bind sets a fresh listener, so a recycled row hands over the movie it shows
                // now.
                binding.root.setOnClickListener { onClick(movie) }
            }
        }
    }
}
