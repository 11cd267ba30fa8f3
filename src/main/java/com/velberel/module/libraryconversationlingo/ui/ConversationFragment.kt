/*
 * Runs a two-speaker conversation practice screen: the user picks one of two characters, the other
 * character's lines are spoken through text-to-speech, and the chosen character's lines pass
 * silently for an estimated time. Lines come either from ConversationViewModel or from the list
 * cached on the ConversationLingo activity, chosen in onStart by its conversationShown flag. They
 * feed a ConversationAdapter and a progress bar scaled to 100 units per line. Start runs through
 * an interstitial, a ready dialog and then startConversation; after that each line advances
 * currentIndex, from teacherViewModel.speechEvents after spoken speech or from a delayed coroutine
 * after a silent line, until stopConversation shows the congratulation dialog. These paths share
 * playbackState, playing, currentIndex and speechJob, and binding exists only between onCreateView
 * and onDestroyView.
 */
package com.velberel.module.libraryconversationlingo.ui

import lingo.PlaybackSpeedBottomSheet
import lingo.R
import ui.conversation.ConversationAdapter
import databinding.FragmentConversationBinding
import dialogs.ConversationViewModel
import player.PlaybackState
import speech.LoaderEvents
import extensions.ReadyDialogs
import extensions.isActive
import app.navigation.navigateWhenResumed
import connectivity.ConnectivityLiveData
import android.animation.ObjectAnimator
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velberel.module.libraryconversationlingo.ConversationLingo
import com.velberel.module.libraryconversationlingo.models.Conversation
import com.helper.ads.library.core.utils.AdsUtils
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Holds the playback state machine and the view wiring; tts, speak, openTtsSettings, ttsViewModel
 * and teacherViewModel are used here as members of the superclass.
 */
class ConversationFragment : AiBotRemoteDataSource() {

    private var binding: FragmentConversationBinding? = null
    /**
     * Throws NullPointerException outside the view's lifetime, so code that may run after
     * onDestroyView, such as the delayed scroll, reads binding directly instead.
     */
    private fun getBinding() = binding!!

    private val viewModel: ConversationViewModel by viewModels()

    private var playbackState: PlaybackState = PlaybackState.IDLE
    /**
     * True from startConversation until the congratulation dialog or onDetach; the speechEvents
     * observer ignores results while it is false, so speech outside a session does not advance
     * lines.
     */
    private var playing: Boolean = false
    private var adapter: ConversationAdapter? = null
    /**
     * 0 is set by the woman image and makes lines with gender m audible; 1 is set by the man image
     * and makes lines with gender f audible. The value is also passed to the adapter.
     */
    private var selectedGender: Int = 0
    /**
     * Index of the line being played; it can reach conversations.size, which is the end condition
     * both advance paths check.
     */
    private var currentIndex: Int = 0
    /**
     * Timer coroutine for a silent line; it is cancelled on pause, on a speed change and before a
     * new silent line starts.
     */
    private var speechJob: Job? = null
    private var conversations: List<Conversation> = emptyList()
    private var playbackSpeed: Float = 1.0f
    private var lastSpeed: Float = 1.0f
    /**
     * Bottom system-bar inset from the latest insets dispatch; the two defaults below are captured
     * once in onViewCreated, so insets are added to them rather than piling up.
     */
    private var systemBottomInset = 0
    private var defaultBottomMargin = 0
    private var defaultListPadding = 0


    /**
     * Returns the screen to its pre-start layout and then shows the end dialog. playing is cleared
     * first so late speech results are ignored; state is left as PAUSE at index 0 with the play
     * button hidden, and startConversation sets STARTED again. The images are reset to the
     * woman-selected look to match selectedGender 0.
     */
    private fun showCongratsDialog() {

        playing = false
        selectedGender = 0


        getBinding().apply {

            btnStart.visibility = View.VISIBLE
            layoutGender.visibility = View.VISIBLE
            layoutHint.visibility = View.VISIBLE

            btnPlayPause.visibility = View.GONE
            imgPlayerBg.visibility = View.GONE
        }

        // Runs after the player views are hidden, because the padding depends on whether
        // imgPlayerBg is visible.
        updateBottomPadding()

        getBinding().rvConversation.scrollToPosition(0)
        currentIndex = 0
        playbackState = PlaybackState.PAUSE
        getBinding().btnPlayPause.setImageResource(R.drawable.btn_play)

        getBinding().imgMan.setImageResource(R.drawable.img_man_l_unselected)
        getBinding().imgWoman.setImageResource(R.drawable.img_woman_l_selected)

        updateProgressBar()

        val builder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.custom_congrat_alert_dialog, null)

        val btnTryAgain = dialogView.findViewById<AppCompatButton>(R.id.btn_try_again)
        val btnHome = dialogView.findViewById<AppCompatButton>(R.id.btn_home)
        val btnCloseDialog = dialogView.findViewById<ImageView>(R.id.btn_close)

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()

        // Try again marks the conversation shown, so the next onStart reloads it instead of
        // reusing the cached list, and puts the gender choice back to its default.
        btnTryAgain.setOnClickListener {
            val activity = this.activity as ConversationLingo
            val keys = activity.configKeys
            AdsUtils.runWithInterstitial(this, keys?.interstitialEnableKey, "conversation_end_try_again_click") {
                dialog.dismiss()

                val lingo = this.activity
                if (isActive(lingo) && lingo is ConversationLingo) {
                    lingo.conversationShown = true
                }

                selectedGender = 0

                getBinding().apply {
                    imgMan.setImageResource(R.drawable.img_man_l_unselected)
                    imgWoman.setImageResource(R.drawable.img_woman_l_selected)

                    btnStart.setBackgroundResource(R.drawable.btn_finish)
                    btnStart.isEnabled = true

                    btnStart.visibility = View.VISIBLE
                    layoutGender.visibility = View.VISIBLE
                    layoutHint.visibility = View.VISIBLE

                    btnPlayPause.visibility = View.GONE
                    imgPlayerBg.visibility = View.GONE
                }
            }
        }

        // Home marks the conversation shown and clears the cached messages before leaving, so a
        // later visit loads the lines again.
        btnHome.setOnClickListener {
            val activity = this.activity as ConversationLingo
            val keys = activity.configKeys
            AdsUtils.runWithInterstitial(this, keys?.interstitialEnableKey, "conversation_end_home_click") {
                dialog.dismiss()

                val lingo = this.activity
                if (isActive(lingo) && lingo is ConversationLingo) {
                    lingo.conversationShown = true
                    lingo.messages = emptyList()
                }

                // The player is the graph's start: with nothing to go up to, the module is left
                // for the app, as the toolbar's back button does.
                if (!findNavController().navigateUp()) lingo?.finish()
            }
        }


        // Only dismisses; the layout was already reset before the dialog appeared, so the user can
        // start again from there.
        btnCloseDialog.setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Shown after the start interstitial, with its close button hidden; Got it runs a second
     * interstitial and only then calls startConversation.
     */
    private fun showReadyDialog() {
        val builder = AlertDialog.Builder(requireActivity())
        val dialogView = layoutInflater.inflate(R.layout.custom_selection_alert_dialog, null)
        val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
        val btnCloseDialog = dialogView.findViewById<ImageView>(R.id.btn_close)

        btnCloseDialog.visibility = View.GONE

        val txtTitle = dialogView.findViewById<TextView>(R.id.txt_title)
        txtTitle.text = getString(R.string.str_ready_to_practice)

        val txtTitleSecond = dialogView.findViewById<TextView>(R.id.txt_title_second)
        txtTitleSecond.text = getString(R.string.str_ready_to_practice_desc)

        btnOk.text = getString(R.string.str_got_it)

        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.show()

        btnOk.setOnClickListener {
            dialog.dismiss()
            val activity = this.activity as ConversationLingo
            val keys = activity.configKeys
            AdsUtils.runWithInterstitial(this, keys?.interstitialEnableKey, "conversation_ready_popup_got_it_click") {
                startConversation()
            }
        }
    }


    /**
     * setupClickListeners and setupGenderButtons go through getBinding, so they must run after
     * binding is assigned here.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentConversationBinding.inflate(inflater, container, false)


        teacherViewModel.languageRequest.value = LoaderEvents.Request(code = "en")
        teacherViewModel.fallbackRequest.value = LoaderEvents.Request(code = "en")

        setupClickListeners()
        setupGenderButtons()

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Clears playing so speech results arriving after detach are ignored, and hides the activity's
     * toolbar image that onStart and setupClickListeners show.
     */
    override fun onDetach() {
        super.onDetach()
        playing = false
        selectedGender = 0
        (activity as ConversationLingo).toolbarImage?.visibility = View.INVISIBLE
    }

    /**
     * Chooses between reusing and reloading lines, and does nothing when categoryName is null. A
     * non-empty cached list that is not marked shown is reused, and the adapter is rebuilt only
     * when that list differs from the current one. Otherwise the flag and cache are cleared, a
     * load is requested for the activity language (en when null), and playback returns to IDLE at
     * index 0.
     */
    override fun onStart() {
        super.onStart()
        val lingo = activity
        if (isActive(lingo) && lingo is ConversationLingo) {
            lingo.toolbarImage?.visibility = View.VISIBLE
            val categoryName = lingo.categoryName

            if (categoryName != null) {
                if (lingo.messages.isNotEmpty() && !lingo.conversationShown) {
                    if (conversations != lingo.messages) {
                        conversations = lingo.messages
                        adapter = ConversationAdapter(conversations, selectedGender)
                        getBinding().rvConversation.adapter = adapter
                        updateProgressBar()
                    }
                } else {
                    lingo.conversationShown = false
                    lingo.messages = emptyList()
                    viewModel.loadConversations(lingo.langCode ?: "en", categoryName) {
                        lingo.langCode = "en"
                    }
                    currentIndex = 0
                    playbackState = PlaybackState.IDLE
                    playing = false
                    selectedGender = 0
                    getBinding().btnPlayPause.setImageResource(R.drawable.btn_play)

                    updateProgressBar()
                }
            }
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner so each stops with the view, and
     * captures the layout defaults before any insets are applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoreSharedPreferences.tryInit(requireContext())
        defaultListPadding = getBinding().rvConversation.paddingBottom
        defaultBottomMargin = (getBinding().imgPlayerBg.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
        // Each dispatch replaces systemBottomInset and reapplies the padding; returning the insets
        // unchanged leaves them for child views.
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root) { _, insets ->
            systemBottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            updateBottomPadding()
            insets
        }
        ConnectivityLiveData(requireContext()).observe(viewLifecycleOwner) { isOnline ->
            if (!isOnline) {
                ReadyDialogs.waitForReady(this@ConversationFragment) { }
            }
        }
        // Each load result replaces the list and updates the activity cache so onStart can reuse
        // it. It also builds a new adapter with the current selectedGender and rescales the
        // progress bar to the new length.
        viewModel.conversations.observe(viewLifecycleOwner) { list ->
            conversations = list
            val lingo = activity
            if (isActive(lingo) && lingo is ConversationLingo) {
                lingo.messages = list
            }
            adapter = ConversationAdapter(conversations, selectedGender)
            getBinding().rvConversation.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                adapter = this@ConversationFragment.adapter
            }
            updateProgressBar()
            // An empty list means the conversation could not be loaded.
            if (list.isEmpty()) Toast.makeText(requireContext(), R.string.network_error, Toast.LENGTH_SHORT).show()
        }

        // Once TTS is ready, the activity rechecks the current language, and the banner that opens
        // TTS settings is shown only when the activity reports that language unavailable.
        ttsViewModel.ttsReady.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                val lingo = activity
                if (isActive(lingo) && lingo is ConversationLingo) {
                    lingo.updateTtsAvailability(tts, lingo.langCode ?: "en")
                    getBinding().rlNotification.visibility =
                        if (lingo.languageUnavailable) View.VISIBLE else View.GONE
                }
            }
        }

        teacherViewModel.speechEvents.observe(viewLifecycleOwner) { result ->
            if (!playing || selectedGender < 0) return@observe
            if (result == LoaderEvents.Result.ERROR) {
                playbackState = PlaybackState.IDLE
                getBinding().btnPlayPause.setImageResource(R.drawable.btn_play)
                return@observe
            }
            // Example: with 4 lines and index 3 just finished, currentIndex becomes 4, which
            // equals size, so the session ends.
            currentIndex++
            if (currentIndex < conversations.size) {
                val conversation = conversations.getOrNull(currentIndex)
                if (conversation != null) {
                    speakConversation(conversation)
                }
            } else {
                stopConversation()
            }
        }


    }

    /**
     * Animates the bar from its current value to the end of the current line over that line's
     * estimated duration. Example: with 5 lines, index 2 and a 25-character message, max is 500,
     * target 300 and the duration 2000 ms. Returns early on an empty list.
     */
    private fun updateProgressAnimation() {
        if (conversations.isEmpty()) return
        val target = (currentIndex + 1) * 100
        getBinding().progressBar.max = conversations.size * 100

        val currentProgress = getBinding().progressBar.progress
        val duration = estimateDuration(conversations.getOrNull(currentIndex)?.message ?: "")

        ObjectAnimator.ofInt(getBinding().progressBar, "progress", currentProgress, target).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            start()
        }
    }

    /**
     * With the player showing, the list gets half the inset and the player background is raised by
     * the whole inset; without it, the list gets the whole inset. Example: a 48 px inset gives
     * list padding default+24 and margin default+48 while playing, or padding default+48 and the
     * default margin otherwise.
     */
    private fun updateBottomPadding() {
        val hasPlayer = getBinding().imgPlayerBg.isVisible
        val playerInset = if (hasPlayer) systemBottomInset / 2 else systemBottomInset
        getBinding().rvConversation.updatePadding(bottom = defaultListPadding + playerInset)
        getBinding().imgPlayerBg.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = defaultBottomMargin + if (hasPlayer) systemBottomInset else 0
        }
    }

    // Roughly 80 ms per character
    private fun estimateDuration(message: String): Long {
        // A 25-character line yields 2000 ms; an empty message yields 0, so the animation jumps at
        // once and a silent line advances without waiting.
        return (message.length * 80L)
    }

    /**
     * Ends a session from either advance path; the replay icon is set, but the congratulation
     * dialog's reset then hides the play button.
     */
    private fun stopConversation() {
        tts?.stop()
        playbackState = PlaybackState.IDLE
        getBinding().btnPlayPause.setImageResource(R.drawable.btn_replay)
        showCongratsDialog()
    }

    /**
     * Posted 100 ms later and null-checked when it runs, so the scroll does nothing if the view
     * was destroyed in between.
     */
    private fun scrollToItemDelayed(index: Int) {
        binding?.rvConversation?.postDelayed({
            binding?.rvConversation?.smoothScrollToPosition(index)
        }, 100)
    }

    /**
     * Resets progress to 0 and scales max at 100 per line, matching the targets used by
     * updateProgressAnimation.
     */
    private fun updateProgressBar() {
        getBinding().progressBar.max = conversations.size * 100
        getBinding().progressBar.progress = 0
    }

    private fun togglePlayback() {
        if (conversations.isEmpty()) return
        when (playbackState) {
            PlaybackState.IDLE -> {
                currentIndex = 0
                playbackState = PlaybackState.STARTED
                getBinding().btnPlayPause.setImageResource(R.drawable.btn_pause)
                conversations.getOrNull(currentIndex)?.let(::speakConversation)
            }

            PlaybackState.STARTED -> {
                tts?.stop()
                speechJob?.cancel()
                playbackState = PlaybackState.PAUSE
                getBinding().btnPlayPause.setImageResource(R.drawable.btn_play)
            }

            PlaybackState.PAUSE -> {
                // currentIndex equals size after the last line, and in that case resume does
                // nothing.
                if (currentIndex < conversations.size) {
                    playbackState = PlaybackState.STARTED
                    getBinding().btnPlayPause.setImageResource(R.drawable.btn_pause)
                    conversations.getOrNull(currentIndex)?.let(::speakConversation)

                }
            }

        }
    }


    override fun onClick(v: View) {

    }

    override fun onLayoutReady() {
    }

    private fun startConversation() {
        if (conversations.isEmpty()) return
        currentIndex = 0
        playing = true
        val b = binding ?: return
        (activity as ConversationLingo).toolbarImage?.visibility = View.INVISIBLE
        b.btnStart.visibility = View.GONE
        b.layoutGender.visibility = View.GONE
        b.layoutHint.visibility = View.GONE

        b.btnPlayPause.visibility = View.VISIBLE
        b.imgPlayerBg.visibility = View.VISIBLE
        updateBottomPadding()

        tts?.setSpeechRate(playbackSpeed)

        conversations.getOrNull(currentIndex)?.let(::speakConversation)

        playbackState = PlaybackState.STARTED
        // Tells the adapter which character the user plays.
        adapter?.setSelectedIndex(selectedGender)
        getBinding().btnPlayPause.setImageResource(R.drawable.btn_pause)
    }

    /**
     * Plays one line: animates progress, scrolls to the line, applies the activity's language,
     * then either speaks the line or waits silently. A line is spoken when its gender is m with
     * selectedGender 0 or f with selectedGender 1; every other line takes the silent path. On both
     * paths the next line comes from incrementing currentIndex, by the speechEvents observer for
     * spoken lines and by the coroutine below for silent ones.
     */
    private fun speakConversation(conversation: Conversation) {

        updateProgressAnimation()
        scrollToItemDelayed(currentIndex)
        val lingo = activity
        if (isActive(lingo) && lingo is ConversationLingo) {
            val langCodeServer = lingo.langCode ?: "en"
            val locale = Locale.forLanguageTag(langCodeServer)
            val result = tts?.setLanguage(locale)

            // A missing or unsupported language shows the settings banner, but the line is still
            // played.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                getBinding().rlNotification.visibility = View.VISIBLE
            }
        }


        val pitch = if (conversation.gender == "f") 2.2f else 0.6f

        if ((conversation.gender == "m" && selectedGender == 0) || (conversation.gender == "f" && selectedGender == 1)) {
            tts?.setPitch(pitch)
            tts?.setSpeechRate(playbackSpeed)
            speak(conversation.message)
            adapter?.selectSpeaker(currentIndex)
        } else {
            // Lines of the selected character stay silent for their estimated duration
            speechJob?.cancel()
            // launchWhenStarted holds the timer while the view lifecycle is below STARTED and
            // cancels it with the view, so a backgrounded screen does not advance lines.
            speechJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                adapter?.selectSpeaker(currentIndex)
                delay(estimateDuration(conversation.message))

                currentIndex++
                if (currentIndex < conversations.size) {
                    conversations.getOrNull(currentIndex)?.let(::speakConversation)
                } else {
                    stopConversation()
                }
            }
        }
    }

    /**
     * Start goes through an interstitial before the ready dialog. When the activity is a
     * ConversationLingo, its toolbar image is shown and navigates to the dialog list only while a
     * category name is set.
     */
    private fun setupClickListeners() = with(getBinding()) {
        rlNotification.setOnClickListener { openTtsSettings() }
        btnPlayPause.setOnClickListener { togglePlayback() }
        btnSpeed.setOnClickListener { showPlaybackSpeedSheet() }
        btnStart.setOnClickListener {
            val activity = this@ConversationFragment.activity as ConversationLingo
            val keys = activity.configKeys
            AdsUtils.runWithInterstitial(this@ConversationFragment, keys?.interstitialEnableKey, "conversation_start_btn_click") {
                showReadyDialog()
            }
        }

        val lingo = activity as? ConversationLingo
        if (lingo != null) {
            lingo.toolbarImage?.visibility = View.VISIBLE
            lingo.toolbarImage?.setOnClickListener {
                lingo.categoryName?.let {
                    navigateWhenResumed(
                        ConversationFragmentDirections.actionConversationFragmentToDialogListFragment()
                    )
                }
            }
        }
    }

    /**
     * A picked speed is stored for later lines. While a line is playing, that line is stopped and
     * restarted at the new rate; in PAUSE or IDLE only the rate changes.
     */
    private fun showPlaybackSpeedSheet() {

        val sheet = PlaybackSpeedBottomSheet(
            initialSpeed = playbackSpeed
        ) { selectedSpeed ->

            playbackSpeed = selectedSpeed
            lastSpeed = selectedSpeed

            tts?.setSpeechRate(playbackSpeed)

            if (playbackState == PlaybackState.STARTED && currentIndex < conversations.size) {
                tts?.stop()
                speechJob?.cancel()
                conversations.getOrNull(currentIndex)?.let { speakConversation(it) }
            }
        }

        sheet.show(parentFragmentManager, "PlaybackSpeedBottomSheet")
    }

    /**
     * Starts with the woman image selected to match selectedGender 0. Each image sets its value
     * and updates the adapter so the list shows the new character, and the start button stays
     * enabled either way.
     */
    private fun setupGenderButtons() = with(getBinding()) {
        imgWoman.setImageResource(R.drawable.img_woman_l_selected)
        imgMan.setImageResource(R.drawable.img_man_l_unselected)

        btnStart.isEnabled = true
        btnStart.setBackgroundResource(R.drawable.btn_finish)

        imgMan.setOnClickListener {
            selectedGender = 1
            btnStart.isEnabled = true
            imgMan.setImageResource(R.drawable.img_man_l_selected)
            imgWoman.setImageResource(R.drawable.img_woman_l_unselected)
            btnStart.setBackgroundResource(R.drawable.btn_finish)
            adapter?.setSelectedIndex(selectedGender)

        }

        imgWoman.setOnClickListener {
            selectedGender = 0
            btnStart.isEnabled = true
            imgMan.setImageResource(R.drawable.img_man_l_unselected)
            imgWoman.setImageResource(R.drawable.img_woman_l_selected)
            btnStart.setBackgroundResource(R.drawable.btn_finish)
            adapter?.setSelectedIndex(selectedGender)
        }
    }
}
