/*
 * Plays a text-to-speech preview of the selected listening item. populateData shows the item and
 * asks TtsViewModel to synthesize its joined lines. The state flow is collected while resumed, and
 * renderState loads each new Success audio file into one lazily created MediaPlayer and prepares
 * it asynchronously. onPrepared then starts playback and a once-per-second coroutine that writes
 * elapsed whole seconds to the time label and progress bar. Seek, play/pause and completion
 * handlers act on that same player, which is released only in onDestroy, while binding and
 * preparedState are cleared in onDestroyView.
 */
package com.obvara.pelvetec.ui.preview

import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.helper.ads.library.core.utils.AdUtils
import com.obvara.pelvetec.R
import com.obvara.pelvetec.data.ListeningItem
import com.obvara.pelvetec.ui.listening.ListeningViewModel
import com.obvara.pelvetec.ui.main.PelveTecActivity
import app.listening2.FavoritesManager
import app.navigation.NetworkChecker
import app.navigation.safeNavigateTo
import app.tts3.TtsViewModel
import pelvetec.binding.FragmentPreviewBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException

/**
 * Registered as the player's prepared listener before each prepareAsync, so onPrepared runs once
 * per loaded story.
 */
class PreviewFragment : Fragment(), MediaPlayer.OnPreparedListener {

    private val playerViewModel: TtsViewModel by activityViewModels()
    private val listeningViewModel: ListeningViewModel by activityViewModels()
    private var binding : FragmentPreviewBinding? = null
    private var job: Job? = null
    /**
     * Last Success handed to the player; a re-delivered state equal to it does not reset and
     * reload audio that is already loaded.
     */
    private var preparedState: TtsViewModel.UiState.Success? = null
    /**
     * Keeps the voice installer from reopening while VoiceUnavailable stays current; renderState
     * clears it when any other state arrives.
     */
    private var voiceInstallLaunched = false
    /**
     * Created on first use and kept across view recreation, so one player serves every story shown
     * by this fragment instance.
     */
    private val mediaPlayer: MediaPlayer by lazy { MediaPlayer() }
    companion object {
        private const val SEEK_MS = 5_000
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPreviewBinding.inflate(inflater, container, false)
        // binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }
    override fun onDestroy() {
        mediaPlayer.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Later UI writes go through binding?. and become no-ops until a new view is created.
        binding = null
        // Clearing it makes the next Success for the current story load the player again when a
        // new view is created.
        preparedState = null
        super.onDestroyView()
    }

    override fun onPause() {
        // The progress loop also suspends here because it runs under repeatOnLifecycle(RESUMED).
        mediaPlayer.pause()
        super.onPause()
    }

    override fun onPrepared(mp: MediaPlayer?) {
        mp?.let {
            it.start()
            startProgressUpdates()
            // Duration is in milliseconds and the bar counts whole seconds, e.g. 125400 ms gives
            // max 125, matching the currentPosition/1000 progress values.
            binding?.progressBar?.max = it.duration/1000
            binding?.timeText?.text = "00:00"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no selected item nothing is populated or synthesized; only the listeners and the
        // state collector are set up.
        listeningViewModel.selectedItem?.let {
            populateData(it)

        }


        mediaPlayer.setOnCompletionListener(::onPlaybackCompleted)
        binding?.let {

            it.modeGroup.setOnCheckedChangeListener(::onModeChanged)
            // Replaces the close listener set in populateData; both handlers navigate up.
            it.closeButton.setOnClickListener(::onCloseClick)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts on every resume and re-delivers the current state; preparedState
            // and voiceInstallLaunched stop that from reloading audio or reopening the installer.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                playerViewModel.state.collectLatest { state ->
                    renderState(state)
                }
            }
        }
    }

    private fun onCloseClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onModeChanged(group: RadioGroup, id: Int) {
        // Each mode id shows its own panel and hides the other; any other checked id hides both.
        binding?.textPanel?.visibility = if (id == R.id.text) View.VISIBLE else View.GONE
        binding?.animationView?.visibility =
            if (id == R.id.headset)  View.VISIBLE else View.GONE
    }
    private fun renderState(state: TtsViewModel.UiState) {
        binding?.loadingView?.visibility = if (state is TtsViewModel.UiState.Loading) View.VISIBLE else View.GONE
        if (state != TtsViewModel.UiState.VoiceUnavailable) voiceInstallLaunched = false
        when (state) {
            is TtsViewModel.UiState.Idle -> {
            }
            is TtsViewModel.UiState.Loading -> {
            }
            is TtsViewModel.UiState.Success -> {if (state.storyId == listeningViewModel.selectedItem?.id && state != preparedState) {
                if (mediaPlayer.isPlaying) mediaPlayer.stop()

                try {
                    // reset returns the player to the idle state, where setDataSource is allowed;
                    // calling setDataSource on an already-loaded player throws
                    // IllegalStateException.
                    mediaPlayer.reset()
                        binding?.root?.context?.let { context ->
                            val audioPath = state.audioFile.path
                            // A null path leaves the player reset and preparedState unchanged, so
                            // a later equal emission tries again.
                            if (audioPath != null) {
                                // If audioPath is a content URI, parse as Uri
                                if (audioPath.startsWith("content://")) {
                                    mediaPlayer.setDataSource(
                                        context,
                                        Uri.parse(audioPath)
                                    )
                                } else {
                                    // If it's a file path, use it directly
                                    val audioFile = File(audioPath)
                                    if (audioFile.exists()) {
                                        mediaPlayer.setDataSource(audioFile.absolutePath)
                                    } else {
                                        Log.e("MediaPlayer", "Audio file not found: $audioPath")
                                        // Leaves renderState without setting preparedState, so
                                        // nothing plays and the next emission retries this file.
                                        return
                                    }
                                }

                                // Listener and preparedState are set before prepareAsync so that
                                // onPrepared starts this story once preparation finishes.
                                mediaPlayer.setOnPreparedListener(this)
                                preparedState = state
                                mediaPlayer.prepareAsync()
                            }
                        } ?: run {
                            // Context is null, view is destroyed
                            return
                        }
                } catch (e: IOException) {
                    // Errors from setDataSource are only logged; because preparedState is assigned
                    // after it, the same state is retried on its next emission.
                    Log.e("MediaPlayer", "IO error setting data source: ${e.message}", e)
                } catch (e: SecurityException) {
                    Log.e("MediaPlayer", "Permission error: ${e.message}", e)
                } catch (e: Exception) {
                    Log.e("MediaPlayer", "Unexpected error: ${e.message}", e)

                }
            }

            }
            // The installer is launched once each time this state is entered, not on re-emission
            // when the fragment resumes.
            TtsViewModel.UiState.VoiceUnavailable -> {
                // Launch the system installer for TTS voice data
                if (!voiceInstallLaunched) {
                    // Set before startActivity so a re-emission of VoiceUnavailable on resume does
                    // not launch the installer a second time.
                    voiceInstallLaunched = true
                    startActivity(Intent(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA))
                }
            }
        }
    }

    private fun onPlaybackCompleted(mp: MediaPlayer) {
        // The play/pause icon is not changed here; a later start() on a completed MediaPlayer
        // plays from the beginning.
        binding?.completionView?.visibility = View.VISIBLE
        binding?.animationView?.pauseAnimation()
    }
    private fun populateData(data: ListeningItem) {
        binding?.let {
        it.titleText.text = data.title
        it.closeButton.setOnClickListener(::onBackClick)
        // The same space-joined text is sent for synthesis below, so the shown text matches the
        // audio.
        it.linesText.text = data.lines.joinToString(" ")
        // The bar only displays position; it moves through the seek buttons and the update loop.
        it.progressBar.isEnabled = false
        it.forwardButton.setOnClickListener(::onForwardClick)
        it.rewindButton.setOnClickListener(::onRewindClick)
        // The lambda passes this view's binding, so onPlayPauseClick works on it directly instead
        // of the nullable field.
        it.playPauseButton.setOnClickListener { btn -> onPlayPauseClick(it,btn) }
        it.continueButton.setOnClickListener { view -> onContinueClick(view) }
        FavoritesManager.bind(it.btnFav, data.id, R.drawable.listening_practice_ic_un_fav, R.drawable.listening_practice_ic_fav)

        Glide.with(it.image.context).load(data.image).into(it.image)
        }

        val activity = this.activity
        // Audio is requested only when online, hosted by PelveTecActivity and a speech
        // language exists; otherwise the preview shows text with no playback.
        if (NetworkChecker.isNetworkAvailable(activity) && activity is PelveTecActivity) {
            activity.ttsLanguage()?.let { language ->
                val text = data.lines.joinToString(" ")
                val id = data.id
                // renderState plays a Success only when its storyId matches the selected item's
                // id.
                playerViewModel.synthesize(activity, text, id, language)
            }
        }

    }

    private fun onForwardClick(view: View?) = seekForward()
    private fun onRewindClick(view: View?) = seekBackward()
    private fun onBackClick(view: View?) {
        findNavController().navigateUp()
    }

    private fun seekForward() {
        // Seeks only when the target is before the end, e.g. at 40000 of 60000 ms it jumps to
        // 45000 and sets progress 45; at 56000 the target 61000 is rejected.
        val newPos = mediaPlayer.currentPosition + SEEK_MS
        if (newPos < mediaPlayer.duration) {
            mediaPlayer.seekTo(newPos)
            binding?.progressBar?.progress = newPos/1000
        }
    }

    private fun seekBackward() {
        // The target must be above zero, so at 3000 ms or exactly 5000 ms no seek happens rather
        // than clamping to the start.
        val newPos = mediaPlayer.currentPosition - SEEK_MS
        if (newPos > 0) {
            mediaPlayer.seekTo(newPos)
            binding?.progressBar?.progress = newPos/1000
        }
    }

    private fun startProgressUpdates() {
        // Cancelling first keeps a single update loop running.
        job?.cancel()
        // Outside the resumed state no loop starts; a later play click calls this again.
        if (view == null || !isResumed) return
        job = viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Runs until the job is cancelled or the view lifecycle ends; repeatOnLifecycle
                // suspends the block on pause and restarts it on resume.
                while (true) {
                    if (mediaPlayer.isPlaying) {
                        val t = mediaPlayer.currentPosition/1000
                        binding?.timeText?.text =
                            "${(t / 60).toString().padStart(2,'0')}:${(t % 60).toString().padStart(2,'0')}"
                        binding?.progressBar?.progress = t
                    }
                    delay(1_000)
                }
            }
        }
    }

    private fun onPlayPauseClick(binding: FragmentPreviewBinding, view: View) {
        val isPlaying = mediaPlayer.isPlaying
        // The icon comes from the state before toggling: playing switches to the play icon and
        // pauses, otherwise the pause icon is shown and playback starts.
        binding.playPauseButton.setImageResource(if (isPlaying) R.drawable.listening_practice_vc_player_play else R.drawable.listening_practice_vc_player_pause)
        if (isPlaying) {
            job?.cancel()
            binding.animationView.pauseAnimation()
            mediaPlayer.pause()
        } else {
            startProgressUpdates()
            binding.animationView.playAnimation()
            mediaPlayer.start()
        }
    }

    private fun onContinueClick(view: View) {
        // Show interstitial before navigating to the next screen
        val activity = this.activity
        // Navigation is reached only through the interstitial callback, and only when online
        // inside PelveTecActivity; otherwise the click has no effect.
        if (activity != null && NetworkChecker.isNetworkAvailable(activity) && activity is PelveTecActivity) {
            AdUtils.showInterstitial(
                fragment = this,
                remoteConfigKey = activity.configKeys?.interstitialEnableKey,
                tag = "listening_practice_preview"
            ) {
                navigateToNext()
            }
        }
    }

    private fun navigateToNext() {
        safeNavigateTo(PreviewFragmentDirections) { toDirections() }
    }
}
