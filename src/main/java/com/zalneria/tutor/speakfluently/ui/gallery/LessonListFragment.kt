/*
 * Shows the lessons of one category and opens a practice or slideshow screen for the lesson that
 * is tapped. onCreateView fills the header from the navigation arguments. onViewCreated loads word
 * lists for the learning and native languages and saves them as WordEntity rows. When the device
 * is online and the host is MainActivity, it also groups this category's words by lesson number in
 * the activity's extraMap and builds the list. Each tap shows an interstitial, then navigates, or
 * first translates that lesson's words in extraMap when languageCode is not "en".
 */
package com.zalneria.tutor.speakfluently.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import base.CategoryArgs
import gallery.LessonListViewModel
import app.binding.LessonListBinding
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.zalneria.tutor.speakfluently.MainActivity
import com.zalneria.tutor.speakfluently.utils.data.db.entity.WordEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.LessonItem
import app.navigation.NetworkChecker
import app.onboarding2.CategoryType
import app.res.ViewIds
import app.translate.TranslateViewModel
import app.wordlist.ui.LessonAdapter
import app.words.WordsViewModel

class LessonListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no view after its
     * view is destroyed.
     */
    private var _binding: LessonListBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so other fragments of that activity share the same instance;
     * here it only loads word lists.
     */
    private val wordViewModel: LessonListViewModel by activityViewModels()

    private val entityViewModel: WordsViewModel by viewModels()

    private val translationViewModel: TranslateViewModel by viewModels()

    private val navArgs: CategoryArgs by navArgs()

    private val category get() = navArgs
    /**
     * Checked on each tap: any value other than "en" makes the tap translate the lesson's words
     * before navigating.
     */
    private var languageCode: String = "en"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LessonListBinding.inflate(inflater, container, false)
        val root: RelativeLayout = binding.root
        binding.txtItemTitle.text = category.title
        // The header image comes from the CategoryType that fromId picks for this categoryId.
        val type = CategoryType.fromId(category.categoryId)
        binding.imgItem.setImageResource(type.imageRes)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either code may be null; the string templates below then produce "null" in list names
        // and ids.
        val selectedLearningCode = CoreSharedPreferences.pref?.getString("selectedLearning", null)
        val selectedNativeCode = CoreSharedPreferences.pref?.getString(
            "selectedNative",
            null
        )

        // Each list is loaded by a name built from a language code, e.g. code "es" gives
        // "word_es".
        val lessons =
            wordViewModel.loadWords(requireContext(), "word_$selectedLearningCode")
        val lessonsTranslated =
            wordViewModel.loadWords(requireContext(), "word_$selectedNativeCode")

        // get lessons category wise

        val lessonModels: MutableList<LessonItem> = mutableListOf()

        // The id joins the language code and contentId, e.g. "es" and 12 give "es12", so the same
        // word in two languages gets distinct ids.
        val saveList = lessons?.map {
            WordEntity(
                id = "$selectedLearningCode" + it.contentId,
                language = "$selectedLearningCode",
                categoryId = it.categoryId,
                wordId = it.contentId,
                word = it.content,
                hasImage = (it.image_uri.isNotEmpty()),
                know = false,
                learned = false,
                learnedTime = null
            )
        }

        // Words of every category are saved here, not only those of the shown category.
        if (saveList != null) entityViewModel.saveWords(saveList)

        val saveListTranslation: MutableList<WordEntity> = mutableListOf()

        val activity = activity
        // Offline, or with another host, no adapter is set and the list stays empty.
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            // Cleared so that groups from a previously shown category do not mix with this one.
            activity.extraMap.clear()
            // The index pairs each word with the entry at the same position in lessonsTranslated,
            // so both lists must share one order.
            lessons?.forEachIndexed { index, lesson ->
                if (lesson.categoryId == category.categoryId) {

                    val item = LessonItem(
                        lesson.lesson,
                    )
                    // The first word of each lesson number creates its group and one LessonItem,
                    // so lessonModels gets one entry per distinct lesson, in order of first
                    // appearance.
                    if (!activity.extraMap.containsKey(lesson.lesson)) {
                        activity.extraMap[lesson.lesson] = mutableListOf()
                        lessonModels.add(item)
                    }

                    if (lessonsTranslated != null) {
                        // Writes the translation onto the lesson object itself, so the objects
                        // grouped in extraMap carry both languages.
                        lesson.sentenceTranslated = lessonsTranslated[index].sentence
                        lesson.contentTranslated = lessonsTranslated[index].content
                        saveListTranslation.add(
                            WordEntity(
                                id = "$selectedNativeCode" + lesson.contentId,
                                language = "$selectedNativeCode",
                                categoryId = lesson.categoryId,
                                wordId = lesson.contentId,
                                word = lesson.contentTranslated,
                                hasImage = (lesson.image_uri.isNotEmpty()),
                                know = false,
                                learned = false,
                                learnedTime = 1315
                            )
                        )
                    }

                    activity.extraMap[lesson.lesson]?.add(lesson)
                }
            }

            // Only translated words of this category are saved.
            entityViewModel.saveWords(saveListTranslation)

            // Both callbacks receive the adapter position of the tapped row.
            val lessonAdapter = LessonAdapter(
                binding.rvItems,
                category.categoryId.toString(),
                lessonModels,
                onStartListener = { position ->
                    onBtnStartClicked(position)
                }, onWordListener = { position ->
                    onBtnWordClicked(position)
                }
            )
            binding.rvItems.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = lessonAdapter
            }
        }
    }


    private fun onBtnStartClicked(position: Int) {
        val activity = activity
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            // The block runs after the interstitial step for the "start_btn" placement.
            activity.showInterstitialThen("start_btn") {
                val isFirst = CoreSharedPreferences.getIsFirstSession()
                if (isFirst) {
                    // With languageCode other than "en", the lesson is translated first and action
                    // 1 then opens practice; otherwise practice opens directly.
                    if (languageCode != "en") loadLessonWords(position, 1) else navigateToPractice(
                        position
                    )
                } else {
                    if (languageCode != "en") loadLessonWords(position, 1) else navigateToPractice(
                        position
                    )
                }
            }
        }

    }

    private fun onBtnWordClicked(position: Int) {
        val activity = activity
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            activity.showInterstitialThen("list_btn") {
                val isFirst = CoreSharedPreferences.getIsFirstSession()
                if (isFirst) {
                    // Same flow as the start button, but action 2 ends in the slideshow.
                    if (languageCode != "en") loadLessonWords(position, 2) else navigateToSlideshow(
                        position
                    )
                } else {
                    if (languageCode != "en") loadLessonWords(position, 2) else navigateToSlideshow(
                        position
                    )
                }
            }
        }

    }

    // Translates the words of the chosen lesson, then opens practice (1) or slideshow (2)
    private fun loadLessonWords(position: Int, actionType: Int) {
        binding.progressbarContainer.visibility = View.VISIBLE
        val activity = activity
        if (NetworkChecker.isOnline(activity) && activity is MainActivity) {
            // The work runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                // Groups are keyed by lesson number while taps give 0-based positions, so position
                // 0 reads lesson 1. A missing key translates nothing but still navigates.
                activity.extraMap[position + 1]?.forEach {
                    // Calls run one after another on the IO dispatcher, content then sentence for
                    // each word, so n words make 2n calls.
                    val text = withContext(Dispatchers.IO) {
                        translationViewModel.translateText(
                            it.content,
                            languageCode
                        )
                    }
                    // Overwrites the stored objects in place, so later reads of extraMap get the
                    // translated text.
                    it.content = text
                    val sentence = withContext(Dispatchers.IO) {
                        translationViewModel.translateText(
                            it.sentence,
                            languageCode
                        )
                    }
                    it.sentence = sentence
                }
                binding.progressbarContainer.visibility = View.GONE
                // Any other actionType hides the progress bar without navigating.
                when (actionType) {
                    1 -> navigateToPractice(position)
                    2 -> navigateToSlideshow(position)
                }
            }
        }
    }

    private fun navigateToPractice(position: Int) {

        // "pos" carries the 0-based adapter position, not the lesson number used as the extraMap
        // key.
        val bundle = Bundle().apply {
            putInt("pos", position)
            putInt("catId", category.categoryId)
        }

        findNavController().navigate(
            ViewIds.nav_practicewords,
            bundle
        )
    }

    private fun navigateToSlideshow(position: Int) {

        val bundle = Bundle().apply {
            putInt("pos", position)
            putInt("catId", category.categoryId)
        }

        // Uses the same bundle keys as navigateToPractice, so both destinations read "pos" and
        // "catId".
        findNavController().navigate(
            ViewIds.nav_slideshow,
            bundle
        )
    }

}
