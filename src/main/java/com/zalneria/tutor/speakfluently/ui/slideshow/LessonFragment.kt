/*
 * Shows one lesson from a list of Word items that MainActivity keeps in extraMap, keyed by the
 * lesson position passed in the arguments. When the view is created, the saved learning language
 * is read and published to sharedViewModel, and then loadLessons runs. loadLessons fills up to
 * four translation views, binds a word list and a sentence list, and makes each tapped row speak
 * in that language. On the first load, the first sentence is also written into the translate view
 * model's input.
 */
package com.zalneria.tutor.speakfluently.ui.slideshow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import app.binding.LessonBinding
import app.navigation.NetworkChecker
import input.TextInput
import app.translate.TranslateViewModel
import app.wordlist.ui.LessonWordAdapter
import app.wordlist.ui.WordAdapter
import java.util.ArrayList

class LessonFragment : LessonFragmentBase() {

    private var _binding: LessonBinding? = null
    /**
     * Non-null view of _binding, which is valid only between onCreateView and onDestroyView, where
     * it is cleared.
     */
    val binding: LessonBinding get() = _binding!!
    private var position = 0
    private var categoryId = 0
    private var sentenceAdapter: WordAdapter? = null

    private var initialized = false
    private var restartRequested = false
    private var currentIndex = 0

    private var words: List<Word>? = ArrayList()

    private val viewModel: TranslateViewModel by viewModels()

    private var language = "en"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // A missing key reads as 0, so absent arguments select the first lesson.
        arguments?.let {
            position = it.getInt("pos")
            categoryId = it.getInt("catId")
        }

        binding.btnDone.setOnClickListener { startOption() }
        binding.btnClose.setOnClickListener { startOption() }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved learning language is used, with the current "en" as the fallback default.
        language = CoreSharedPreferences.pref?.getString(
            "selectedLearning", language
        ).toString()
        sharedViewModel.selectedLanguage.value = TextInput.Text(language)
        loadLessons()
    }

    private fun startOption() {
        findNavController().navigateUp()
    }

    private fun loadLessons() {
        if (NetworkChecker.isAlive(activity) && activity is MainActivity) {
            // The map key is one past the position: position 0 reads key 1. A missing key leaves
            // words null, and both adapters end up null.
            words = (activity as MainActivity).extraMap[position + 1]

            words?.let { sentences ->
                val targetViews = listOf(
                    binding.txtTrans1,
                    binding.txtTrans2,
                    binding.txtTrans3,
                    binding.txtTrans4
                )
                // Example: six sentences fill all four views, while two sentences fill only
                // txtTrans1 and txtTrans2, and the other views keep their layout text.
                val filledCount = minOf(sentences.size, targetViews.size)
                for (index in 0 until filledCount) {
                    targetViews[index].text = sentences[index].content
                }
            }
            // Rows in this list speak the word content; the lambda's position is the tapped row,
            // not the lesson field.
            val wordAdapter = words?.let { sentences ->
                LessonWordAdapter(sentences) { position ->
                    val word = sentences[position]
                    speak(word.content, language)
                }
            }
            binding.rvWords.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = wordAdapter
            }

            sentenceAdapter = words?.let { sentences ->
                WordAdapter(sentences) { position ->
                    val word = sentences[position]
                    // Rows in the sentence list speak the sentence text instead of the content.
                    speak(word.sentence, language)
                }
            }
            binding.rvSentence.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = sentenceAdapter
            }

            // On the first load, start from the first sentence
            if (!initialized) {
                currentIndex = 0
                restartRequested = true
                speakCurrentSentence()
            }
        }
    }

    private fun speakCurrentSentence() {
        // Does nothing when there is no sentence adapter or no word at currentIndex, and leaves
        // inputText unchanged when the sentence is null.
        val adapter = sentenceAdapter ?: return
        val word = adapter.getWord(currentIndex) ?: return
        word.sentence?.let { viewModel.inputText.value = it }
    }

    override fun stop() {

    }

    override fun onClick(v: View) {

    }
}
