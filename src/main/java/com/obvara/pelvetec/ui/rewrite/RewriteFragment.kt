/*
 * Runs the rewrite exercise for the story held as selected by the activity-scoped
 * ListeningViewModel, loading it into a fragment-scoped viewmodel.ListeningViewModel imported as
 * RewriteViewModel. Three ChipAdapter lists show the exercise: the story lines come from the lines
 * flow, and the picked word's slots and letter pool come from the highlight flow, which emits a
 * pair of slot and letter lists. Taps go back into the view model: a line picks its first
 * unrewritten word, a slot removes its letter, and a free letter is typed. The lists change only
 * when those flows emit again, and Next is enabled from isComplete on each lines emission.
 */
package com.obvara.pelvetec.ui.rewrite

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.navigation.safeNavigateTo
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import kotlinx.coroutines.launch
import model.Token
import pelvetec.binding.RewriteBinding
import pelvetec.binding.RewriteItemBinding
import viewmodel.ListeningViewModel as RewriteViewModel

/**
 * Rewrite exercise of the selected story: in some lines one word is hidden. Tapping such a line
 * picks it; its letters, reversed, form the pool, and tapping them fills the word's slots left to
 * right (a tapped slot gives its letter back). Next opens the sentence sort once every hidden word
 * is rewritten.
 */
class RewriteFragment : Fragment() {

    private val listeningViewModel: ListeningViewModel by activityViewModels()
    private val viewModel: RewriteViewModel by viewModels()
    private var binding: RewriteBinding? = null

    /**
     * These adapters are created with the fragment rather than the view. Each one passes the
     * tapped chip's adapter position to its handler.
     */
    private val lineAdapter = ChipAdapter { index -> onLineClicked(index) }
    private val slotAdapter = ChipAdapter { index -> viewModel.removeLetter(index) }
    private val letterAdapter = ChipAdapter { index -> onLetterClicked(index) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RewriteBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        listeningViewModel.selectedItem?.let { viewModel.loadStory(it) }
        binding?.let { b ->
            b.lineList.layoutManager = LinearLayoutManager(view.context)
            b.lineList.adapter = lineAdapter
            b.slotList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            b.slotList.adapter = slotAdapter
            b.letterList.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
            b.letterList.adapter = letterAdapter
            b.backButton.setOnClickListener { findNavController().popBackStack() }
            b.nextButton.setOnClickListener { safeNavigateTo(RewriteDirections) { toSentenceSortFragment() } }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each line becomes one chip whose text is the sentence, with its hidden words
                    // masked or shown.
                    viewModel.lines.collect { lines ->
                        lineAdapter.submitList(lines.map { line ->
                            val done = line.tokens.none { it is Token.BlankToken && !it.filled }
                            Chip(line.tokens.joinToString("") { token ->
                                when (token) {
                                    is Token.TextToken -> token.text
                                    // A hidden word shows as one underscore per letter until rewritten.
                                    is Token.BlankToken -> if (token.filled) token.word else "_".repeat(token.word.length)
                                }
                            }, if (done) null else false)
                        })
                        // Checked again on every lines emission, because rewriting a word changes
                        // the lines.
                        binding?.nextButton?.isEnabled = viewModel.isComplete
                    }
                }
                // Collected inline as the last call, after lines got its own coroutine, since
                // collect does not return.
                viewModel.highlight.collect { (slots, letters) ->
                    slotAdapter.submitList(slots.map { slot -> Chip(slot?.second ?: " ", slot?.third) })
                    // Used letters stay as blank chips rather than being removed, so a chip's
                    // position is always its index in the letters list that typeLetter receives.
                    letterAdapter.submitList(letters.map { (letter, used) -> Chip(if (used) " " else letter, null) })
                }
            }
        }
    }

    private fun onLineClicked(index: Int) {
        // A tap past the list, or on a line with no unfilled hidden word, does nothing, so
        // finished lines cannot be picked again.
        val token = viewModel.lines.value.getOrNull(index)?.tokens
            ?.filterIsInstance<Token.BlankToken>()?.firstOrNull { !it.filled } ?: return
        viewModel.selectWord(token)
    }

    private fun onLetterClicked(index: Int) {
        // A used letter shows blank and can't be placed twice.
        if (viewModel.highlight.value.second.getOrNull(index)?.second != false) return
        viewModel.typeLetter(index)
    }

    override fun onDestroyView() {
        // The fragment can outlive its view on the back stack, so the view references are dropped
        // here and rebuilt in onCreateView.
        binding = null
        super.onDestroyView()
    }

    /** A chip's text and state: null plain, true a right letter, false a wrong one (or an open line). */
    data class Chip(val text: String, val correct: Boolean?)

    class ChipAdapter(private val onClick: (Int) -> Unit) : ListAdapter<Chip, ChipAdapter.Holder>(diff) {
        class Holder(val binding: RewriteItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RewriteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val chip = getItem(position)
            holder.binding.root.text = chip.text
            /**
             * Each of the three chip states gets its own fixed text colour.
             */
            holder.binding.root.setTextColor(
                when (chip.correct) {
                    true -> Color.parseColor("#2E7D32")
                    false -> Color.parseColor("#C62828")
                    null -> Color.parseColor("#000C38")
                }
            )
            /**
             * The position is read at tap time, not bind time, so it stays correct after items
             * move without a rebind.
             */
            holder.binding.root.setOnClickListener { onClick(holder.bindingAdapterPosition) }
        }

        private companion object {
            val diff = object : DiffUtil.ItemCallback<Chip>() {
                // Chip has no id, so two chips count as the same item only when they are equal.
                // Any change of text or state is therefore shown as a removal plus an insertion.
                override fun areItemsTheSame(oldItem: Chip, newItem: Chip) = oldItem == newItem
                override fun areContentsTheSame(oldItem: Chip, newItem: Chip) = oldItem == newItem
            }
        }
    }
}
