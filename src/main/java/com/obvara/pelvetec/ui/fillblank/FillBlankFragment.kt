/*
 * Runs the fill-blank exercise for the story held as selected by the activity-scoped
 * ListeningViewModel. onViewCreated loads that story into this fragment's FillBlankViewModel.
 * While the view is at least STARTED, the words flow feeds the pool list and the sentences flow
 * feeds the sentence list and decides again whether Next is enabled. SpanItemAdapter's fill and
 * clear callbacks go straight into the view model, so both lists change only through those flows.
 * A TextToSpeech engine is made with each view, reads sentences only after onInit succeeds, and is
 * shut down with the view.
 */
package com.obvara.pelvetec.ui.fillblank

import android.content.ClipData
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.safeNavigateTo
import app.ui3.LanguageAdapter
import app.ui3.SpanItemAdapter
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import kotlinx.coroutines.launch
import model.Segment
import model.Sentence
import pelvetec.binding.FillBlankBinding
import viewmodel.FillBlankViewModel
import java.util.Locale

/**
 * Fill-blank exercise of the selected story: words of the pool (LanguageAdapter) are dragged onto
 * the blanks of the sentences (SpanItemAdapter). Next opens the rewrite exercise once every blank
 * holds its word.
 */
class FillBlankFragment : Fragment(), TextToSpeech.OnInitListener {

    /**
     * This is the activity's instance, the same one PelveTecActivity uses for the stories, so
     * selectedItem is whatever was set on it before this screen opened.
     */
    private val listeningViewModel: ListeningViewModel by activityViewModels()
    private val viewModel: FillBlankViewModel by viewModels()
    private var binding: FillBlankBinding? = null
    private var tts: TextToSpeech? = null
    /**
     * Stays false until onInit reports success, and speak does nothing while it is false.
     */
    private var ttsReady = false

    /**
     * Built lazily once per fragment, not per view, so the same adapter is attached again when the
     * view is recreated.
     */
    private val sentenceAdapter by lazy {
        SpanItemAdapter(
            ttsListener = ::speak,
            filListener = { sentenceId, blankIndex, wordPosition -> viewModel.fill(sentenceId, blankIndex, wordPosition) },
            clearListener = { sentenceId, blankIndex -> viewModel.clear(sentenceId, blankIndex) },
        )
    }
    private val wordAdapter by lazy { LanguageAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FillBlankBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Engine setup is asynchronous and ends in onInit. A new engine is made for every view
        // because onDestroyView shuts the old one down.
        tts = TextToSpeech(view.context, this)
        // With no selected story nothing is loaded, and both lists show whatever the view model
        // starts with.
        listeningViewModel.selectedItem?.let { viewModel.load(it) }
        binding?.let { b ->
            b.sentenceList.layoutManager = LinearLayoutManager(view.context)
            b.sentenceList.adapter = sentenceAdapter
            b.wordList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            b.wordList.adapter = wordAdapter
            startDragOnLongPress(b.wordList)
            b.backButton.setOnClickListener { findNavController().popBackStack() }
            b.nextButton.setOnClickListener { safeNavigateTo(FillBlankDirections) { toRewriteFragment() } }
        }
        // repeatOnLifecycle cancels both collectors when the view stops and restarts them when it
        // starts, so the adapters catch up on the latest values after a return.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs in its own child coroutine because collect never returns; collecting inline
                // would keep the sentences collector below from starting.
                launch { viewModel.words.collect { wordAdapter.submitList(it) } }
                viewModel.sentences.collect { sentences ->
                    sentenceAdapter.submitList(sentences)
                    // Checked again on every sentences emission, since each fill or clear emits
                    // new sentences.
                    binding?.nextButton?.isEnabled = viewModel.isComplete
                }
            }
        }
    }

    // A long press on a free word starts a drag whose local state is the word's pool position,
    // which SpanItemAdapter hands to the fill listener on drop.
    private fun startDragOnLongPress(list: RecyclerView) {
        val detector = GestureDetector(list.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                val child = list.findChildViewUnder(e.x, e.y) ?: return
                val position = list.getChildAdapterPosition(child)
                // A child being removed can report NO_POSITION (-1), which getOrNull turns into
                // null, so no drag starts.
                val word = wordAdapter.currentList.getOrNull(position) ?: return
                // A word already placed in a blank cannot be dragged again.
                if (word.isUsed) return
                child.startDragAndDrop(ClipData.newPlainText("word", word.text), View.DragShadowBuilder(child), position, 0)
            }
        })
        list.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                detector.onTouchEvent(e)
                // Returning false only watches the touches, so the list still scrolls and its
                // items still receive them.
                return false
            }
        })
    }

    // Reads the sentence with its blanks as they are filled now.
    private fun speak(sentence: Sentence) {
        if (!ttsReady) return
        // A blank contributes its placed answer or nothing. For example, parts "I ", an empty
        // blank and " home" are read as "I  home".
        val text = sentence.parts.joinToString("") { if (it is Segment.Blank) it.answer?.text ?: "" else it.text }
        // QUEUE_FLUSH cuts off any sentence still being read.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "fill_blank_${sentence.id}")
    }

    override fun onInit(status: Int) {
        ttsReady = status == TextToSpeech.SUCCESS
        // Outside PelveTecActivity no language is set, and the engine keeps its default.
        val language = (activity as? PelveTecActivity)?.ttsLanguage()
        if (ttsReady && language != null) tts?.setLanguage(Locale(language))
    }

    override fun onDestroyView() {
        // Cleared first so that a speak call during teardown is ignored. The engine is released,
        // and a new one is made in the next onViewCreated.
        ttsReady = false
        tts?.shutdown()
        tts = null
        binding = null
        super.onDestroyView()
    }
}
