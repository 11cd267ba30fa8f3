/*
 * Shows one book's text as clickable words, highlights the current word, and drives read-aloud
 * playback and word translation through the activity-scoped ReadingViewModel. Setup in
 * onViewCreated splits the content into word segments with splitWords and puts a ClickableSpan on
 * each one; a tap selects that word, places the translation popup and moves the highlight. The
 * shared field highlightOffset holds the start index of the highlighted word. Word taps, the skip
 * buttons and playback Highlight events write it, and startPlayback reads it to choose where
 * speech begins. Collectors on savedWords, translationState and playbackState keep the popup's
 * save button, the popup itself, the play icon, the seek bar and the scroll position in step with
 * the view model.
 */
package lib.module.languagereadingmodule.presentation.book

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BindingFragment
import com.google.android.material.textview.MaterialTextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.hyy.highlightpro.HighlightPro
import com.hyy.highlightpro.parameter.Constraints
import com.hyy.highlightpro.parameter.HighlightParameter
import com.hyy.highlightpro.parameter.MarginOffset
import com.hyy.highlightpro.shape.RectShape
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import lib.module.languagereadingmodule.R
import app.mirovo.ViewHintBinding
import app.mirovo.BookFragmentBinding as LanguageReadingModuleFragmentBookBinding
import reading.model.ReadingBook
import model.ReadingBookPlayRequest
import navigation.ReadingArgs
import de.ReadingSettings.getTextSize
import de.ReadingSettings.isFontHintShown
import de.ReadingSettings.setFontHintShown
import reading.ReadingViewModel
import reading.ReadingViewModel.PlaybackState
import app.quaretra.SpeedBottomSheet
import app.quaretra.ReadingProgressDialog
import segment.HighlightSegment
import translation.Translator.ReadingState

internal class BookFragment :
    BindingFragment<LanguageReadingModuleFragmentBookBinding>(LanguageReadingModuleFragmentBookBinding::inflate) {

    /**
     * Scoped to the activity, so its state outlives this fragment's view; this is why
     * onDestroyView clears translationState.
     */
    private val viewModel: ReadingViewModel by activityViewModels<ReadingViewModel>()
    /**
     * Set true by startPlayback and false only on a Stopped event; while true, the skip buttons do
     * nothing.
     */
    private var playing = false
    private val args: ReadingArgs by navArgs()
    private var words: ArrayList<String> = arrayListOf()
    /**
     * Character index in the book content where the highlighted word starts; it must equal some
     * segment's range.first for the skip buttons to work.
     */
    private var highlightOffset = 0
    /**
     * Word ranges in text order, each a start-inclusive, end-exclusive pair of content offsets, as
     * built by splitWords.
     */
    private var highlightSegments: ArrayList<HighlightSegment> = arrayListOf()
    /**
     * Matches runs of letters, digits and underscores, so punctuation and spaces never fall inside
     * a segment; "don't" yields "don" and "t".
     */
    private val wordPattern = "\\b\\w+\\b".toRegex()
    private val playbackSpeeds = listOf(1.0f, 1.5f, 2.0f, 0.5f)

    /**
     * Passed to SpeedBottomSheet as the preselected value and replaced when the user picks a new
     * speed.
     */
    private var playbackSpeed = DEFAULT_SPEED

    /**
     * Set only when "add to learn" is tapped; the savedWords collector compares its text against
     * the saved list.
     */
    private var selectedSegment: HighlightSegment? = null

    /**
     * Wires every toolbar, player and popup control once the binding exists, then returns the same
     * binding.
     */
    override fun bindViews(): LanguageReadingModuleFragmentBookBinding? {
        // The progress bar only displays the reading position; touches are swallowed
        binding?.seekPlayer?.setOnTouchListener { view, motionEvent -> true }
        binding?.apply {
            imgBack.setOnClickListener { findNavController().navigateUp() }
            imgAdjustTextSize.setOnClickListener {
                Firebase.analytics.logEvent("reading_book_text_size_clicked", null)
                // The first callback applies each size as it is chosen; the second sets the text
                // size back to the value read from getTextSize.
                ReadingProgressDialog.show(requireActivity(), { size ->
                    this@BookFragment.binding?.txtContent?.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
                }, {
                    viewLifecycleOwner.lifecycleScope.launch {
                        this@BookFragment.binding?.txtContent?.setTextSize(
                            TypedValue.COMPLEX_UNIT_SP,
                            getTextSize(requireContext())
                        )
                    }
                })
            }
            layoutTranslate.btnClose.setOnClickListener {
                layoutTranslate.root.visibility = View.GONE
            }
            txtContent.movementMethod = LinkMovementMethod.getInstance()
            // Toggles based on the view model's isPlaying flag, which Playing and Paused events
            // set, not on the local playing field.
            btnPlay.setOnClickListener {
                Firebase.analytics.logEvent("reading_book_play_clicked", null)

                layoutTranslate.root.visibility = View.GONE
                if (viewModel.isPlaying()) {
                    stopPlayback()
                } else {
                    startPlayback()
                }
            }
            // Jumps the highlight five words ahead; the current word is found by matching
            // highlightOffset to a segment start, so nothing happens if no segment starts there.
            imgIncrease.setOnClickListener {
                if (playing) return@setOnClickListener
                stopPlayback()
                val book = findCurrentBook() ?: return@setOnClickListener
                book.content ?: return@setOnClickListener
                val currentWord = highlightSegments.firstOrNull { it.range.first == highlightOffset }
                    ?: return@setOnClickListener
                // Example: current word at index 3 gives index 8; with 6 segments, getOrNull(8) is
                // null and the last segment (index 5) is used.
                val currentIndex = highlightSegments.indexOf(currentWord) + 5
                val nextWord = highlightSegments.getOrNull(currentIndex)
                    ?: highlightSegments[highlightSegments.size - 1]
                highlightOffset = nextWord.range.first
                highlightRange(start = nextWord.range.first, end = nextWord.range.second)
                // Scrolls so the top of the line holding the new word sits at the top of the
                // scroll view.
                if (this@BookFragment.binding != null) {
                    val line = txtContent.layout.getLineForOffset(highlightOffset)
                    val lineY = txtContent.layout.getLineTop(line)
                    scrollContent.smoothScrollTo(0, lineY)
                }
            }
            // Mirror of the forward jump: moves five words back, clamped to the first word.
            imgDecrease.setOnClickListener {
                if (playing) return@setOnClickListener
                stopPlayback()
                val book = findCurrentBook() ?: return@setOnClickListener
                book.content ?: return@setOnClickListener
                val currentWord = highlightSegments.firstOrNull { it.range.first == highlightOffset }
                    ?: return@setOnClickListener
                val currentIndex = highlightSegments.indexOf(currentWord) - 5
                // getOrNull returns null for negative indexes, so index 2 gives -3 and falls back
                // to segment 0.
                val nextWord = highlightSegments.getOrNull(currentIndex) ?: highlightSegments[0]
                highlightOffset = nextWord.range.first
                highlightRange(start = nextWord.range.first, end = nextWord.range.second)
                if (this@BookFragment.binding != null) {
                    val line = txtContent.layout.getLineForOffset(highlightOffset)
                    val lineY = txtContent.layout.getLineTop(line)
                    scrollContent.smoothScrollTo(0, lineY)
                }
            }
            txtReadingSpeed.setOnClickListener {
                onSpeedClicked(it)
            }
        }
        return binding
    }

    /**
     * Clears the activity-scoped translation result so the observer of a later view is not handed
     * the last Translated state and does not reopen the popup.
     */
    override fun onDestroyView() {
        viewModel.translationState.value = null
        super.onDestroyView()
    }


    /**
     * Sends the stop request whenever the fragment leaves the foreground, so speech does not go on
     * behind other screens.
     */
    override fun onPause() {
        super.onPause()
        stopPlayback()
    }

    /**
     * Opens the speed picker; a chosen speed is stored locally, sent to the view model and logged
     * as an analytics event with the speed value.
     */
    private fun onSpeedClicked(view: View) {
        SpeedBottomSheet(playbackSpeed) { speed ->
            playbackSpeed = speed
            viewModel.updatePlaybackSpeed(speed)
            val analytics: FirebaseAnalytics = Firebase.analytics
            analytics.logEvent("reading_speed_changed", Bundle().apply { putFloat("speed", speed) })
        }.show(childFragmentManager, "PlaybackSpeedBottomSheet")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While the view is resumed, each new saved-word list restyles the save button by checking
        // for an exact, case-sensitive match with the selected word.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.savedWords.collectLatest { savedWords ->
                    if (savedWords.firstOrNull { it.word == selectedSegment?.text } != null) {
                        showWordSaved()
                    } else {
                        showWordNotSaved()
                    }
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            // On Translated, the save button's listener is rebound to this result's segment, so a
            // tap stores the word and translation currently shown.
            viewModel.translationState.observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ReadingState.Error -> {
                        binding?.progress?.visibility = View.GONE
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT)
                            .show()
                    }

                    ReadingState.Loading -> {
                        binding?.progress?.visibility = View.VISIBLE
                    }

                    is ReadingState.Translated -> {
                        binding?.progress?.visibility = View.GONE
                        binding?.layoutTranslate?.txtTranslated?.text = state.translated
                        binding?.layoutTranslate?.txtAddToLearn?.setOnClickListener {
                            selectedSegment = state.segment
                            viewModel.translate(state.segment.text, state.translated)
                        }
                        if (this@BookFragment.view != null) {
                            showTranslatePopup(state.segment.text)
                        }
                    }

                    // Cleared by the previous reader's onDestroyView: nothing to show.
                    null -> {}
                }
            }
        }


        // The stored text size is applied before the content becomes visible, so the text first
        // appears at that size.
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.txtContent?.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                getTextSize(requireContext())
            )
            binding?.txtContent?.visibility = View.VISIBLE
            // The font hint is shown once; the flag is stored only after the hint is dismissed, in
            // the fragment's scope rather than the view's, using a context captured while still
            // attached.
            if (!isFontHintShown(view.context)) {
                showFontHint {
                    val hintContext = context ?: return@showFontHint
                    lifecycleScope.launch { setFontHintShown(hintContext, true) }
                }
            }
        }

        // Without a matching book, the content keeps its layout text and no word spans or segments
        // are created.
        val book = findCurrentBook()
        if (book != null) {
            binding?.txtContent?.text = book.content
            binding?.txtToolbarTitle?.text = book.title
            book.content?.let { content ->
                words = ArrayList(content.split(" "))
                // Spans are added to this copy and then assigned back at the end, which leaves
                // txtContent holding spannable text for highlightRange's default cast.
                val text = binding?.txtContent?.text?.let { SpannableString.valueOf(it) }
                highlightSegments = splitWords(content)
                // One span per word segment; each closure captures its own segment b.
                for (b in highlightSegments) {
                    text?.setSpan(object : ClickableSpan() {

                        // A tap refreshes the save button from the current saved list, points the
                        // popup's play icon at this word alone, selects the segment and places the
                        // popup next to the word.
                        override fun onClick(widget: View) {
                            viewLifecycleOwner.lifecycleScope.launch {
                                val savedWords = viewModel.savedWords.first()
                                if (savedWords.firstOrNull { it.word == b.text } != null) {
                                    showWordSaved()
                                } else {
                                    showWordNotSaved()
                                }
                            }
                            binding?.layoutTranslate?.icPlay?.setOnClickListener {
                                viewModel.play(ReadingBookPlayRequest(b.text, false))
                            }
                            viewModel.selectSegment(viewLifecycleOwner, b)
                            val textView = widget as MaterialTextView
                            val layout = textView.layout
                            // The word's middle character picks the line; range 10 to 15 gives
                            // offset 12.
                            val midPosition = (b.range.first + b.range.second) / 2
                            val line = layout.getLineForOffset(midPosition)
                            val xCenter = layout.getPrimaryHorizontal(midPosition)
                            val lineHeight =
                                layout.getLineBottom(line) - textView.layout.getLineTop(line)
                            val offsetY = lineHeight / 2f

                            // Layout coordinates become viewport coordinates by subtracting
                            // scrollY, then shift down half a line. Example: line top 760, bottom
                            // 800, scrollY 300 gives offset 20, topY 480 and bottomY 520.
                            val topY = layout.getLineTop(line) - binding?.scrollContent?.scrollY!! + offsetY
                            val bottomY = layout.getLineBottom(line) - binding?.scrollContent?.scrollY!! + offsetY

                            // Show the translation popup above the word when it would overlap the player
                            binding?.let {
                                // Continuing the example: popup height 200 and btnPlay.y 600 give
                                // 720 > 600, so the popup's y becomes 480 - 200 = 280.
                                if (it.layoutTranslate.root.height + bottomY > it.btnPlay.y) {
                                    it.layoutTranslate.root.y = topY - it.layoutTranslate.root.height
                                } else {
                                    it.layoutTranslate.root.y = bottomY
                                }
                            }
                            println("Onclick ${b.text} $xCenter $bottomY")
                            // Stops playback before moving the highlight so no later playback
                            // event replaces it; the new offset makes the next play start at this
                            // word.
                            stopPlayback()

                            highlightOffset = b.range.first

                            highlightRange(start = b.range.first, end = b.range.second)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Words keep the plain text style instead of the link style
                        }
                    }, b.range.first, b.range.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Puts the spanned copy back into the view so the click spans take effect.
                binding?.txtContent?.text = text
            }
        }


        // Reacts to each playback event; collectLatest drops the handling of an older event when a
        // newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.playbackState.collectLatest {
                when (it) {
                    is PlaybackState.Highlight -> {
                        // Highlight events carry the spoken text and a start/end range within it;
                        // the seek bar runs over the full content length.
                        val spokenText = it.text!!
                        findCurrentBook()?.content?.let { content ->
                            binding?.seekPlayer?.max = content.length
                            // The rest of the spoken text is looked up in the content to get an
                            // absolute offset. Example: content "The cat sat", spoken text "cat
                            // sat", start 4 gives "sat" and offset 8. No match gives -1, and
                            // highlightRange then adds no highlight.
                            highlightOffset = content.indexOf(spokenText.substring(it.start))
                            binding?.seekPlayer?.progress = highlightOffset
                        }
                        binding?.txtContent?.let { t ->
                            highlightRange(
                                SpannableString.valueOf(t.text),
                                highlightOffset,
                                highlightOffset + it.end - it.start
                            )
                            val layout = t.layout
                            // The layout is null until the text has been laid out, so scrolling is
                            // skipped until then.
                            if (layout != null) {
                                try {
                                    val lineTop = layout.getLineTop(layout.getLineForOffset(highlightOffset))
                                    binding?.scrollContent?.smoothScrollTo(0, lineTop)
                                } catch (e: Exception) {
                                    // Scrolling to the spoken word is best effort
                                }
                            }
                        }
                    }

                    is PlaybackState.Paused -> {
                        // Paused and Playing only update the view model's flag and the play/pause
                        // icon; the local playing field is left unchanged.
                        viewModel.setPlaying(false)
                        this@BookFragment.binding?.btnPlay?.setImageResource(R.drawable.language_reading_module_ic_play)
                    }

                    is PlaybackState.Playing -> {
                        viewModel.setPlaying(true)
                        binding?.btnPlay?.setImageResource(R.drawable.language_reading_module_ic_pause)
                        Log.d("BookFragment", "onStop ")
                    }

                    is PlaybackState.Stopped -> {
                        // The only place that clears playing and hides the progress shown by
                        // startPlayback.
                        playing = false

                        binding?.progress?.visibility = View.GONE
                    }

                    null -> {}
                }
            }
        }
    }

    /**
     * Looks the book up by id in the loaded list; returns null while books are not loaded, when
     * loading failed, or when no id matches.
     */
    private fun findCurrentBook(): ReadingBook? =
        viewModel.books.value?.getOrNull()?.find { it.id == args.bookId.toInt() }


    /**
     * Spotlights the text-size button with a tip below it; while the tip is shown, back dismisses
     * the tip instead of leaving the screen.
     */
    private fun showFontHint(onDone: () -> Unit) {
        val binding = binding ?: return
        // 12dp converted to pixels; at density 2.0 this is 24px, giving shape insets of 12px, a
        // top margin of 24px and horizontal padding of 48px.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        val inflater = LayoutInflater.from(binding.root.context)
        val hintBinding = ViewHintBinding.inflate(inflater, null, false).apply {
            title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.language_reading_module_ic_switch_size, 0, 0, 0)
            title.setText(R.string.language_reading_module_hint_font_title)
            body.setText(R.string.language_reading_module_hint_font_body)
        }

        // Assigned before the back callback is added, so onHighlightDismissed finds it
        // initialized.
        highlight = HighlightPro.with(this)
            .setHighlightParameter {
                HighlightParameter.Builder()
                    .setHighlightView(binding.imgAdjustTextSize)
                    .setTipsView(hintBinding.root)
                    .setHighlightShape(RectShape(padding / 2f, padding / 2f, 4f))
                    .setConstraints(listOf(Constraints.TopToBottomOfHighlight))
                    .setMarginOffset(MarginOffset(top = padding))
                    .setHighlightHorizontalPadding(padding * 2f)
                    .build()
            }
            .setOnDismissCallback {
                // The back callback is removed before onDone runs, so later back presses navigate
                // normally again.
                backPressCallback.remove()
                onDone()
            }

        // Tied to the view lifecycle, so the callback is also dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        highlight.show()
    }

    /**
     * Enabled from the start but only takes effect while added to the dispatcher by showFontHint.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onHighlightDismissed()
        }
    }

    /**
     * Set only by showFontHint; onHighlightDismissed checks that it is initialized before use.
     */
    private lateinit var highlight: HighlightPro

    private fun showTranslatePopup(word: String) {
        binding?.layoutTranslate?.root?.visibility = View.VISIBLE
    }

    /**
     * Styles the save button as already saved: black text and icon on yellow with a tick.
     */
    private fun showWordSaved() {
        val textColor = ContextCompat.getColor(requireContext(), R.color.language_reading_module_black)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.language_reading_module_ic_tick_small)
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.language_reading_module_yellow)
        binding?.layoutTranslate?.txtAddToLearn?.apply {
            setBackgroundColor(backgroundColor)
            iconTint = ColorStateList.valueOf(textColor)
            icon = drawable
            setTextColor(textColor)
        }
    }

    /**
     * Styles the save button as not yet saved: light text and icon on a dark background with a
     * plus.
     */
    private fun showWordNotSaved() {
        val textColor = ContextCompat.getColor(requireContext(), R.color.language_reading_module_color_text_light)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.language_reading_module_ic_add_small)
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.language_reading_module_color_dark)
        binding?.layoutTranslate?.txtAddToLearn?.apply {
            setBackgroundColor(backgroundColor)
            iconTint = ColorStateList.valueOf(textColor)
            icon = drawable
            setTextColor(textColor)
        }
    }

    /**
     * Keeps at most one highlight: the first background span found is removed before the new one
     * is added. Example: with length 100, start 95 and end 100 are added, but end 101 is not.
     */
    private fun highlightRange(
        spannable: Spannable = binding!!.txtContent.text as Spannable,
        start: Int,
        end: Int
    ) {
        val existing = spannable.getSpans(0, spannable.length, BackgroundColorSpan::class.java).firstOrNull()
        if (existing != null) spannable.removeSpan(existing)
        // Both bounds must be non-negative, start below the text length and the exclusive end at
        // most the length. Otherwise the old highlight is removed and no new one is added.
        if (spannable.length > start && spannable.length >= end && end >= 0 && start >= 0)
            spannable.setSpan(
                BackgroundColorSpan(highlightColor),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
    }


    /**
     * Resolved on first use, which requires the fragment to be attached at that time.
     */
    private val highlightColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.language_reading_module_yellow)
    }


    /**
     * Speaks from the highlighted word to the end of the book. Example: content "Hello big world"
     * with offset 6 sends "big world"; the progress indicator stays visible until a Stopped event
     * arrives.
     */
    private fun startPlayback() {
        val book = findCurrentBook() ?: return
        val fromWord = book.content!!.substring(highlightOffset)
        val text = fromWord.trim()
        playing = true
        binding?.progress?.visibility = View.VISIBLE
        viewModel.play(ReadingBookPlayRequest(text, true))
    }


    /**
     * A request with null text is the stop signal this fragment sends to the view model.
     */
    private fun stopPlayback() {
        viewModel.play(ReadingBookPlayRequest(null, true))
    }

    private fun onHighlightDismissed() {
        if (::highlight.isInitialized) {
            highlight.dismiss()
        }
    }

    /**
     * Returns one segment per word match; the end offset is last + 1, so "Hi, you" gives ("Hi", 0
     * to 2) and ("you", 4 to 7). Text with no word characters gives an empty list.
     */
    fun splitWords(text: String): ArrayList<HighlightSegment> {
        val matches = wordPattern.findAll(text)
        val list = arrayListOf<HighlightSegment>()
        for (match in matches) {
            list.add(
                HighlightSegment(
                    match.range.first to match.range.last + 1,
                    match.value
                )
            )
        }
        return list
    }

    companion object {

        /**
         * Initial playback speed, before the user picks one in the speed sheet.
         */
        private const val DEFAULT_SPEED = 1f
    }
}
