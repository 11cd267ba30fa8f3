package lib.module.languagevideobook.presentation.book

import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.book.viewmodel.BookViewModel
import app.book.viewmodel.SeekDialogHelper
import app.book.viewmodel.SpeedBottomSheet
import base.BindingFragment
import de.ReadingSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.languagevideobook.R
import navigation.ReadingArgs
import text.TextSegment
import translation.Translator.TranslationResult
import app.zenrelin.databinding.BookFragmentBinding as VideoBookModuleFragmentBookBinding
import java.io.File

/**
 * The movie reader (video_book_module_bookfragment): the text of the movie tapped in the movie
 * list under its video, both fetched into the device. While the video plays, the word at the same share of the text is highlighted (HighlightLoop).
 * A tapped word is translated into a card that speaks it or saves it to learn. Text size
 * (SeekDialogHelper) and speed (SpeedBottomSheet, for the video and the speaking) are set here.
 */
class ZenreLinFragment :
    BindingFragment<VideoBookModuleFragmentBookBinding>(VideoBookModuleFragmentBookBinding::inflate) {

    private val viewModel: BookViewModel by activityViewModels()
    private val args: ReadingArgs by navArgs()
    private var player: ExoPlayer? = null
    private var playbackJob: Job? = null
    private var playbackSpeed = 1f

    /** The words of the text with their ranges, in reading order. */
    var wordTokens: List<TextSegment> = emptyList()

    /** The index in [wordTokens] of the highlighted word, -1 for none. */
    var highlightedIndex = -1

    override fun bindViews() = binding?.apply {
        backImage.setOnClickListener { findNavController().navigateUp() }
        adjustTextSizeImage.setOnClickListener { onTextSizeClick() }
        readingSpeedImage.setOnClickListener { onSpeedClick() }
        playButton.setOnClickListener { togglePlayback() }
        translateLayout.closeButton.setOnClickListener { translateLayout.root.visibility = View.GONE }
        // Needed for the word spans to receive taps.
        textContent.movementMethod = LinkMovementMethod.getInstance()
        // Seek bar positions are in seconds.
        seekPlayer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) player?.seekTo(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
        viewLifecycleOwner.lifecycleScope.launch { applyStoredTextSize() }
        viewModel.book.observe(viewLifecycleOwner) { showTranslation(it) }
        loadMovie()
    }

    /**
     * The movie of the list: its text and video are fetched into the device, then the text is
     * shown and the video made ready to play.
     */
    private fun loadMovie() {
        val movie = viewModel.movieList.value?.getOrNull()?.find { it.id.toLong() == args.bookId }
        if (movie == null) {
            Toast.makeText(requireContext(), R.string.video_book_module_content_could_not_loaded, Toast.LENGTH_SHORT).show()
            return
        }
        binding?.toolbarTitle?.text = movie.title
        binding?.progressBar?.visibility = View.VISIBLE
        viewModel.loading.observe(viewLifecycleOwner) { result ->
            val textPath = movie.textPath ?: return@observe
            result ?: return@observe
            binding?.progressBar?.visibility = View.GONE
            result.onSuccess {
                viewLifecycleOwner.lifecycleScope.launch {
                    showText(withContext(Dispatchers.IO) { viewModel.localFile(textPath).readText() })
                }
            }.onFailure {
                Toast.makeText(requireContext(), R.string.video_book_module_content_could_not_loaded, Toast.LENGTH_SHORT).show()
            }
            viewModel.clearLoading()
        }
        viewModel.fetchVideo.observe(viewLifecycleOwner) { result ->
            val videoPath = movie.videoPath ?: return@observe
            if (result?.isSuccess == true) prepareVideo(viewModel.localFile(videoPath))
            if (result != null) viewModel.clearFetchVideo()
        }
        movie.textPath?.let { viewModel.fetchUrl(it) }
        movie.videoPath?.let { viewModel.fetchVideoUrl(it) }
    }

    /** Sets the text with one tappable span per word. */
    private fun showText(text: String) {
        wordTokens = WORD.findAll(text).map { TextSegment(it.range.first to it.range.last + 1, it.value) }.toList()
        val spannable = SpannableString(text)
        for (word in wordTokens) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onWordClick(word)

                override fun updateDrawState(ds: TextPaint) {
                    // Words keep the plain text style instead of the link style.
                }
            }, word.range.first, word.range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding?.textContent?.text = spannable
    }

    private fun onWordClick(word: TextSegment) {
        highlightWord(word)
        binding?.translateLayout?.playIcon?.setOnClickListener { viewModel.speakText(word.text, 0) }
        viewModel.speakWord(viewLifecycleOwner, word)
    }

    private fun showTranslation(result: TranslationResult?) {
        val binding = binding ?: return
        binding.progressBar.visibility = if (result == TranslationResult.TranslationLoading) View.VISIBLE else View.GONE
        when (result) {
            is TranslationResult.TranslationError ->
                Toast.makeText(requireContext(), result.message, Toast.LENGTH_SHORT).show()

            is TranslationResult.TranslationSuccess -> {
                binding.translateLayout.translatedText.text = result.translation
                binding.translateLayout.addToLearnButton.setOnClickListener {
                    viewModel.updateLanguages(result.segment.text, result.translation)
                }
                binding.translateLayout.root.visibility = View.VISIBLE
            }

            TranslationResult.TranslationLoading, null -> {}
        }
    }

    /** Marks [word] as the one read now and scrolls its line into view. */
    fun highlightWord(word: TextSegment) {
        val textView = binding?.textContent ?: return
        val spannable = textView.text as? Spannable ?: return
        spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java).forEach { spannable.removeSpan(it) }
        spannable.setSpan(BackgroundColorSpan(highlightColor), word.range.first, word.range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val layout = textView.layout ?: return
        binding?.scrollContent?.smoothScrollTo(0, layout.getLineTop(layout.getLineForOffset(word.range.first)))
    }

    /** Removes the highlight once the video stops. */
    fun clearSpansOnStop() {
        val spannable = binding?.textContent?.text as? Spannable ?: return
        spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java).forEach { spannable.removeSpan(it) }
        highlightedIndex = -1
    }

    private val highlightColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.video_book_module_yellow)
    }

    private fun onTextSizeClick() {
        // Each size is shown while the bar moves; closing goes back to the stored size.
        SeekDialogHelper.show(requireActivity(), { size ->
            binding?.textContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        }, {
            viewLifecycleOwner.lifecycleScope.launch { applyStoredTextSize() }
        })
    }

    private suspend fun applyStoredTextSize() {
        val size = ReadingSettings.getTextSize(requireContext())
        binding?.textContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /** The speed goes to the video and, as the speech rate, to the speaking (RateCollector). */
    private fun onSpeedClick() {
        SpeedBottomSheet(playbackSpeed) { speed ->
            playbackSpeed = speed
            player?.setPlaybackSpeed(speed)
            viewModel.setFontScale(speed)
        }.show(childFragmentManager, "PlaybackSpeedBottomSheet")
    }

    private fun setupPlayer() {
        val exoPlayer = ExoPlayer.Builder(requireContext()).build()
        player = exoPlayer
        binding?.playerView?.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                binding?.playButton?.setImageResource(
                    if (isPlaying) R.drawable.video_book_module_ic_pause else R.drawable.video_book_module_ic_play
                )
                playbackJob?.cancel()
                if (isPlaying) playbackJob = viewLifecycleOwner.lifecycleScope.launch {
                    launch {
                        while (exoPlayer.isPlaying) {
                            binding?.seekPlayer?.progress = (exoPlayer.currentPosition / 1000).toInt()
                            delay(100)
                        }
                    }
                    highlightLoop(exoPlayer, exoPlayer.duration, wordTokens.size)
                }
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    binding?.seekPlayer?.max = (exoPlayer.duration / 1000).toInt()
                }
            }
        })
    }

    private fun prepareVideo(file: File) {
        player?.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        player?.prepare()
        // Playback begins only when the play button is pressed.
        player?.playWhenReady = false
    }

    private fun togglePlayback() {
        val exoPlayer = player ?: return
        when {
            exoPlayer.isPlaying -> exoPlayer.pause()
            exoPlayer.playbackState == Player.STATE_ENDED -> {
                exoPlayer.seekTo(0)
                exoPlayer.play()
            }
            exoPlayer.playbackState == Player.STATE_READY -> exoPlayer.play()
        }
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        // The view model outlives this screen; a cleared result keeps the next reader's card closed.
        viewModel.book.value = null
        playbackJob?.cancel()
        player?.release()
        player = null
        super.onDestroyView()
    }

    companion object {
        private val WORD = "\\b\\w+\\b".toRegex()
    }
}
