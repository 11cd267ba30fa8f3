/*
 * Runs a chat screen with one of three AI teachers, chosen by the navigation argument teacherId: 1
 * is David, 2 is Nova and any other value is Emma. Text from the keyboard or from speech
 * recognition goes to the ViewModel's sendMessage_, while the DAO's message flow for that teacher
 * refills the list. The newest AI message is spoken through the TTS engine, whose playback status
 * swaps a still avatar for a looping teacher video. The ViewModel's loading and token flows switch
 * the input row for a spinner and open a thread once a token is ready. The mic toggle runs feature
 * access, then the runtime permission, then the recognizer.
 */
package com.library.module.dalridex.ui.teacher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import chat.ui.TeacherFragmentMembersInjector
import teacherdi.ProvideAppDatabaseFactory
import teacherdi.ProvideTeacherDaoFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.module.dalridex.ui.main.DalriDexMainActivity
import common.canUse
import common.isUsable
import common.requestFeatureAccess
import teacherdi.TeacherDao
import app.dalridex.ui.TeacherFragmentBinding
import chat.model.ChatMessage
import chat.model.MessageSender
import chat.model.TeacherType
import app.permission.Permission
import app.permission.createManager
import app.permission.PermissionManager
import app.permission.PermissionState
import app.resource.DrawableIds
import app.resource.MediaIds
import app.resource.StringIds
import core.R as CoreR
import app.tts2.TtsEngine
import app.tts2.viewModelByApiKey
import app.tts.Gender
import app.tts.Voice2
import ui.BaseFragment
import chat.ui.MessageListAdapter
import app.ui.LocaleHelper
import util.TtsConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.launch
import kotlin.coroutines.resume

/**
 * The parts live for different spans: the player exists from onCreate to onDestroy, while the
 * binding and the recognizer exist from onCreateView to onDestroyView. The player therefore
 * outlives a view rebuild and is handed to each new video view.
 */
class TeacherFragment : BaseFragment() {

    /**
     * Built by the defaultViewModelProviderFactory override below, so messageDao must be set
     * before this is first read; onAttach sees to that.
     */
    private val chatViewModel by viewModels<TeacherViewModel>()
    /**
     * Set in onAttach, either by injection or from the database providers, and used by the
     * ViewModel factory, the message flow and the thread check.
     */
    lateinit var messageDao: TeacherDao
    /**
     * Null outside the view's lifetime, which is why every use goes through binding?.
     */
    private var binding: TeacherFragmentBinding? = null
    /**
     * Stays null when the host has no context or canUse() is false; every later call on it is then
     * skipped.
     */
    private var player: ExoPlayer? = null
    /**
     * Navigation arguments; its teacherId picks the name, description, image, video, TeacherType
     * and voice gender in every when below.
     */
    private val teacherViewModel by navArgs<TeacherFragmentArgs>()
    private val permissionHelper = createManager()
    private val messageAdapter = MessageListAdapter()
    /**
     * Stopped whenever the user starts typing or turns the mic on, so a spoken reply never plays
     * over the user's input.
     */
    val mediaController: TtsEngine by viewModelByApiKey(TtsConfig.create())
    /**
     * The coroutine that fetches a voice and speaks the latest reply; it is cancelled before the
     * next one starts.
     */
    private var messageJob: Job? = null
    /**
     * Kept on the fragment, so a rebuilt view reuses the same manager instead of making a new one.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var speechRecognizer: SpeechRecognizer? = null
    /**
     * Holds only a pending switch to video mode, so that showAvatarView can cancel it.
     */
    private var modeJob: Job? = null

    /**
     * The mic toggle follows the recognizer: it is checked when the recognizer is ready and
     * unchecked at the end of speech. Partial results show as the input hint, and the final result
     * is sent.
     */
    private val recognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(p0: Bundle?) {
            binding?.mic?.isChecked = true
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onRmsChanged(p0: Float) {
        }

        override fun onBufferReceived(p0: ByteArray?) {
        }

        override fun onEndOfSpeech() {
            binding?.mic?.isChecked = false
        }

        override fun onError(p0: Int) {
        }

        override fun onResults(p0: android.os.Bundle?) {
            // A missing result list is ignored. Only the best candidate is sent; the others are
            // alternatives of the same words.
            val text =
                p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull()
                    ?: return
            // Clears the hint that onPartialResults filled, so the sent text does not stay visible
            // as a hint.
            binding?.input?.hint = ""
            binding?.input?.setText("")
            chatViewModel.sendMessage_(text)
        }

        override fun onPartialResults(p0: Bundle?) {
            // Partial candidates are joined with spaces, and a fixed placeholder is used when the
            // list is missing; the field text is then cleared, so only the hint shows them.
            val res = p0?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
                ?.joinToString(" ") ?: "yok"
            Log.e("onPartialResults", res)
            binding?.input?.setText(null)
            binding?.input?.hint = res
        }

        override fun onEvent(p0: Int, p1: Bundle?) {
        }
    }

    // Until the Hilt graph injects it (TeacherFragmentMembersInjector), the DAO comes from the
    // teacher database's own providers.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This check keeps a DAO that has already been injected. In every case the field is set
        // here, before onCreate, where the ViewModel factory may first need it.
        if (!::messageDao.isInitialized) {
            TeacherFragmentMembersInjector.injectTeacherDao(this, ProvideTeacherDaoFactory.provide(ProvideAppDatabaseFactory.provide(context)))
        }
    }

    // TeacherViewModel's constructor (app context, saved state with the nav args, DAO), as the
    // Hilt graph builds it.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory {
            initializer { TeacherViewModel(requireContext().applicationContext, createSavedStateHandle(), messageDao) }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a context or without canUse(), no player is built and the screen shows only the
        // still image.
        val ctx = context ?: return

        if (!canUse()) return
        player = ExoPlayer.Builder(ctx)
            .build()
            .apply {
                // The video does not start on prepare; it plays only when showVideoView runs on a
                // Playing status. It loops for as long as speech lasts.
                playWhenReady = false
                repeatMode = Player.REPEAT_MODE_ONE

                val teacherVideo = when (teacherViewModel.teacherId) {
                    1 -> MediaIds.ai_teacher_david
                    2 -> MediaIds.ai_teacher_nova
                    else -> MediaIds.ai_teacher_emma
                }
                // Builds a raw resource URI from the package name and the chosen media id.
                val uri = "android.resource://${ctx.packageName}/$teacherVideo".toUri()
                setMediaItem(androidx.media3.common.MediaItem.fromUri(uri))
                prepare()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return TeacherFragmentBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        // Released here rather than in onDestroyView, so the prepared clip survives a view
        // rebuild.
        player?.release()
        player = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The recognizer is destroyed with the view because its listener writes to the binding;
        // startSpeech creates a fresh one the next time.
        speechRecognizer?.destroy()
        speechRecognizer = null
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Playback resumes only on the next Playing status from the TTS engine, not on onResume.
        player?.pause()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.run {
            back.setOnClickListener { navigateBack(it) }
            teacherContainer.outlineProvider =
                ViewOutlineProvider.BACKGROUND // Arka plan şekline göre
            teacherContainer.clipToOutline = true
            teacherName.text = when (teacherViewModel.teacherId) {
                1 -> "David"
                2 -> "Nova"
                else -> "Emma"
            }
            teacherDesc.text = when (teacherViewModel.teacherId) {
                1 -> getString(StringIds.ai_teacher_teacher_2_desc)
                2 -> getString(StringIds.ai_teacher_teacher_3_desc)
                else -> getString(StringIds.ai_teacher_teacher_1_desc)
            }
            val drawableRes = when (teacherViewModel.teacherId) {
                1 -> DrawableIds.ai_teacher_img_teacher_2
                2 -> DrawableIds.ai_teacher_img_teacher_3
                else -> DrawableIds.ai_teacher_img_teacher_1
            }
            image.setImageResource(drawableRes)
            video.player = player
            // The network error text is set once; updateInputState alone decides whether it is
            // visible.
            alert.setText(CoreR.string.network_error)

            messages.apply {
                if (this@TeacherFragment.layoutManager == null) {
                    this@TeacherFragment.layoutManager =
                        LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                }
                layoutManager = this@TeacherFragment.layoutManager
                adapter = messageAdapter
            }

            showKeyboard.setOnClickListener {
                showKeyboard(it)
            }
            // Changes made in code to isChecked also reach this listener. So when onEndOfSpeech or
            // a denial sets it to false, stopListening is called too.
            mic.setOnCheckedChangeListener { compoundButton, isChecked ->
                if (isChecked) {
                    mediaController.stop()
                    showAvatarView()
                    // On grant, the chain runs onMicPermissionGranted, then requestMicPermission,
                    // then handlePermissionResult, and only then startSpeech and startListening.
                    requestFeatureAccess(null, "ai_teacher_mic") { granted ->
                        onMicPermissionResult(this@run, granted)
                    }
                } else {
                    speechRecognizer?.stopListening()
                }
            }
            hideKeyboard.setOnClickListener {
                hideKeyboard(it)
            }
            // Gaining focus silences the TTS and the recognizer, while losing it hides the soft
            // keyboard. In both cases the mic container and the hide-keyboard button swap places.
            input.setOnFocusChangeListener { view, hasFacus ->
                if (hasFacus) {
                    mediaController.stop()
                    showAvatarView()
                    speechRecognizer?.stopListening()
                } else {
                    val context = view.context ?: return@setOnFocusChangeListener
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                        view.windowToken, 0
                    )
                }

                binding?.run {
                    micContainer.isVisible = !hasFacus
                    hideKeyboard.isVisible = hasFacus
                }
            }
            // The keyboard's Send sends what was typed as a spoken result is sent (a blank line
            // sends nothing), then clears the field.
            input.setOnEditorActionListener { field, actionId, _ ->
                if (actionId != EditorInfo.IME_ACTION_SEND) return@setOnEditorActionListener false
                chatViewModel.sendMessage_(field.text.toString())
                input.setText("")
                true
            }
        }

        // combine emits once both flows have a value and again on each change. repeatOnLifecycle
        // cancels the collection below STARTED and restarts it on return, so updateInputState runs
        // again after each restart.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chatViewModel.loading.combine(chatViewModel.authState) { isLoading, state ->
                    isLoading to state
                }.collectLatest { (isLoading, state) ->
                    updateInputState(isLoading, state)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // submitList's callback runs after the new list is applied, so the scroll aims at
                // the new last index; with 5 messages that is position 4. Only the latest AI
                // message goes on to onNewMessage, which skips ids it has already seen.
                messageDao.messagesFor(
                    teacher = when (teacherViewModel.teacherId) {
                        1 -> TeacherType.DAVID
                        2 -> TeacherType.NOVA
                        else -> TeacherType.EMMA
                    }
                ).collectLatest { messages ->
                    messageAdapter.submitList(messages) {
                        if (messages.isNotEmpty()) {
                            binding?.messages?.smoothScrollToPosition(messages.size - 1)
                            val lastMessageForAI =
                                messages.lastOrNull { it.sender == MessageSender.AI }
                            if (lastMessageForAI != null) {
                                onNewMessage(lastMessageForAI)
                            }
                        }
                    }
                }
            }
        }

        val hostActivity = activity
        // The callback is tied to viewLifecycleOwner, so it is removed with the view. The first
        // back press only takes focus out of the input, and a second press leaves the screen.
        if (hostActivity.isUsable() && hostActivity != null) {
            hostActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val input = binding?.input
                        if (input != null && input.isFocused) {
                            // clearFocus fires the input's focus listener, which hides the
                            // keyboard and brings back the mic container.
                            input.clearFocus()
                            binding?.root?.requestFocus()
                        } else {
                            findNavController().navigateUp()
                        }
                    }
                })
        }
    }

    private fun showKeyboard(view: View) {
        val input = binding?.input ?: return
        // Focusing first runs the focus listener, which stops TTS and listening, and also gives
        // showSoftInput a focused view to open the keyboard for.
        input.requestFocus()
        (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            input, InputMethodManager.SHOW_IMPLICIT
        )
    }

    private fun showAvatarView() {
        // Cancels any pending switch to video, so a late Playing status cannot undo this switch
        // back to the image.
        modeJob?.cancel()
        modeJob = null
        viewLifecycleOwner.lifecycleScope.launch {
            binding?.run {
                val layoutParams = teacherContainer.layoutParams as ConstraintLayout.LayoutParams
                // The still image uses a wide 5:2 strip, while the video uses a square ratio of
                // "1".
                layoutParams.dimensionRatio = "5:2"
                teacherContainer.layoutParams = layoutParams
                video.isVisible = false
                image.isVisible = true
            }
            player?.pause()
        }
    }

    private fun showVideoView() {
        modeJob?.cancel()
        // The job is stored so that the next showAvatarView can cancel it.
        modeJob = viewLifecycleOwner.lifecycleScope.launch {
            binding?.run {
                val layoutParams = teacherContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = "1"
                teacherContainer.layoutParams = layoutParams
                video.isVisible = true
                image.isVisible = false
            }
            player?.play()
        }
    }

    fun startSpeech() {
        // Destroys any earlier recognizer first, so at most one is held; its listener is the
        // shared recognitionListener.
        speechRecognizer?.destroy()
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(binding?.root?.context)
            .apply {
                setRecognitionListener(recognitionListener)
            }
    }

    fun startListening() {
        // These are the literal values of RecognizerIntent's speech action, free-form model and
        // partial-results extra; the partial-results extra makes onPartialResults fire.
        val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true)
        val hostActivity = activity
        if (hostActivity.isUsable() && hostActivity is DalriDexMainActivity) {
            // For example, a payload with only targetLang set yields a one-item list holding just
            // its tag.
            val nativeTag = hostActivity.payload?.nativeLang?.let { LocaleHelper.toLocaleTag(it) }
            val targetTag = hostActivity.payload?.targetLang?.let { LocaleHelper.toLocaleTag(it) }
            // The native language comes first, then the target; missing ones are skipped. The
            // extra is set only when the host is DalriDexMainActivity.
            val languages = ArrayList<String>()
            if (nativeTag != null) {
                languages.add(nativeTag)
            }
            if (targetTag != null) {
                languages.add(targetTag)
            }
            intent.putStringArrayListExtra(
                "android.speech.extra.SUPPORTED_LANGUAGES",
                ArrayList(languages)
            )
            // The recognizer listens in the language being learned (SUPPORTED_LANGUAGES alone is a
            // result extra, so it would listen in the device language).
            targetTag?.let { intent.putExtra("android.speech.extra.LANGUAGE", it) }
        }
        // With any other host, the intent carries only the model and partial-results extras.
        speechRecognizer?.startListening(intent)
    }

    private fun hideKeyboard(view: View) {
        val context = view.context
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val input = binding?.input ?: return
        // clearFocus then runs the input's focus listener, which swaps the hide-keyboard button
        // back for the mic container.
        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        input.clearFocus()
    }

    fun requestMicPermission() {
        // Stops TTS and shows the avatar again because this public method can also be reached
        // without going through the mic toggle.
        mediaController.stop()
        showAvatarView()
        permissionHelper.withManager { permission ->
            permission.registerPermissions()
        }
    }

    private fun PermissionManager.registerPermissions(
    ) {
        // A request is made only when create returns a permission; its result goes to
        // handlePermissionResult.
        Permission.create(Permission.MicrophonePermission::class)?.let { micPermission ->
            this@TeacherFragment.requestFromFragment(micPermission, false) { result ->
                handlePermissionResult(result)
            }
        }
    }

    private fun handlePermissionResult(result: PermissionState) {
        // Idle is the only state that starts recognition; every other state unchecks the mic.
        if (result == PermissionState.Idle) {
            startSpeech()
            startListening()
        } else {
            binding?.mic?.isChecked = false
        }
    }

    private fun onMicPermissionResult(views: TeacherFragmentBinding, isGranted: Boolean) {
        if (isGranted) {
            onMicPermissionGranted(views)
        } else {
            views.mic.isChecked = false
        }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun onMicPermissionGranted(views: TeacherFragmentBinding) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The mic stays checked through a 100 ms pause before the runtime permission request.
            // The coroutine belongs to the view, so it ends if the view is destroyed first.
            views.mic.isChecked = true
            delay(100)
            requestMicPermission()
        }
    }

    fun onNewMessage(message: ChatMessage) {
        // threadId holds the id of the last message handled here. If the list re-emits with the
        // same last AI id, say 42, nothing happens; a new reply with id 43 is spoken. The id is
        // recorded even when the view is gone, so that message is never spoken later.
        if (chatViewModel.threadId == null || chatViewModel.threadId != message.id) {
            chatViewModel.setThreadId(message.id)
            val root = binding?.root ?: return
            val context = root.context ?: return
            messageJob?.cancel()
            messageJob = viewLifecycleOwner.lifecycleScope.launch {
                // With no matching voice, nothing is spoken and the avatar image stays.
                val voice = fetchVoiceModel() ?: return@launch
                mediaController.speak(
                    context,
                    viewLifecycleOwner,
                    voice,
                    message.content
                ) { status ->
                    when (status) {
                        is TtsEngine.PlaybackStatus.Idle -> showAvatarView()
                        is TtsEngine.PlaybackStatus.Loading -> showAvatarView()
                        is TtsEngine.PlaybackStatus.Playing -> showVideoView()
                    }
                }
            }
        }
    }

    private fun updateInputState(isLoading: Boolean, state: TeacherViewModel.TokenState) {
        // The spinner shows while a send is loading or while the token is still being fetched.
        val showLoading = isLoading || state is TeacherViewModel.TokenState.Loading
        if (state is TeacherViewModel.TokenState.Success && !chatViewModel.replyFailed) {
            // Once the token is ready, start a thread if this teacher has none yet. After a failed
            // send it is not started again, or a failed opening would resend itself endlessly.
            viewLifecycleOwner.lifecycleScope.launch {
                // This runs on every Success emission, including after each restart, so the
                // hasThread check is what stops a second thread from being opened.
                val threadExists =
                    messageDao.hasThread(
                        teacher = when (teacherViewModel.teacherId) {
                            1 -> TeacherType.DAVID
                            2 -> TeacherType.NOVA
                            else -> TeacherType.EMMA
                        }
                    )
                if (!threadExists) {
                    val hostActivity = activity
                    // A thread is opened only with a DalriDexMainActivity host, since its payload
                    // is passed to initThread.
                    if (hostActivity.isUsable() && hostActivity is DalriDexMainActivity) {
                        chatViewModel.initThread(hostActivity.payload)
                    }
                }
            }
        }

        binding?.run {
            // The input row and the spinner are never shown together.
            if (showLoading) {
                inputContainer.isVisible = false
                loading.isVisible = true
            } else {
                inputContainer.isVisible = true
                loading.isVisible = false
            }
            // A message left without reply is told above the input until the next one is sent.
            alert.isVisible = !showLoading && chatViewModel.replyFailed
        }
    }

    // Waits for the TTS engine state, then picks the first voice for the
    // target language and the teacher's gender.
    suspend fun fetchVoiceModel(): Voice2? {
        // collectState can call back many times; the isCompleted check resumes only once. If the
        // host is not DalriDexMainActivity or has no target language, it never resumes and waits
        // until messageJob or the lifecycle cancels it.
        return suspendCancellableCoroutine { continuation ->
            mediaController.observeReady(viewLifecycleOwner) { _ ->
                val hostActivity = activity
                if (hostActivity.isUsable() && hostActivity is DalriDexMainActivity) {
                    hostActivity.payload?.targetLang?.let { LocaleHelper.toLocaleTag(it) }?.let { lang ->
                        val gender = if (teacherViewModel.teacherId == 1) {
                            Gender.MALE
                        } else {
                            Gender.FEMALE
                        }
                        if (!continuation.isCompleted) {
                            continuation.resume(
                                mediaController.listVoices(lang, gender)?.firstOrNull()
                            )
                        }
                    }
                }
            }
        }
    }
}
