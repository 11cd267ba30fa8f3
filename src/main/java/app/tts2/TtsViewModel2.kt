/*
 * Plays text through a shared speech client. It also exposes that client's readiness and voice
 * lookup. speak() tears down any earlier job, lifecycle observer and MediaPlayer, then synthesizes
 * into an mp3 in the cache on viewModelScope. After a successful synthesis it prepares the new
 * player and attaches a PlaybackObserver. That observer starts playback when the owner resumes and
 * pauses it when the owner pauses. The fields player, job and observed hold the one active
 * playback. stop(), the completion listener, the job's completion handler and the next speak() all
 * clear them. Every state change reaches the caller only through onStateChanged.
 */
package app.tts2

import android.content.Context
import android.media.MediaPlayer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.tts.Gender
import app.tts.Voice2
import app.ttsmodel.VoicePreference
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TtsViewModel2(private val apiKey: String) : ViewModel(), TtsEngine {

    /**
     * Obtained from TtsViewModel.getOrCreate with a lambda supplying apiKey; every readiness,
     * voice and synthesis request goes through it.
     */
    val speechClient: TtsViewModel = TtsViewModel.getOrCreate { apiKey }

    override fun observeReady(
        lifecycleOwner: LifecycleOwner,
        onReady: (TtsViewModel.UiState.NetworkError?) -> Unit,
    ) {
        // repeatOnLifecycle restarts collection each time the owner reaches STARTED and cancels it
        // below that, so onReady can fire again after every restart.
        lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                speechClient.state.collectLatest { state ->
                    when (state) {
                        // Loading gives no callback; the caller hears onReady(null) for Ready or
                        // the NetworkError itself.
                        TtsViewModel.UiState.Loading -> {} // wait
                        TtsViewModel.UiState.Ready   -> onReady(null)
                        is TtsViewModel.UiState.NetworkError -> {
                            onReady(state)
                        }
                    }
                }
            }
        }
    }

    override fun listVoices(
        locale: String,
        gender: Gender,
        vararg prefModels: VoicePreference,
    ): List<Voice2>? {
        // An empty vararg falls back to all five preferences in this order, so listVoices("en-US",
        // gender) asks for STANDARD through CHIRP3_HD.
        val models = if (prefModels.isEmpty()) {
            arrayOf(
                VoicePreference.STANDARD,
                VoicePreference.WAVENET,
                VoicePreference.NEURAL_2,
                VoicePreference.POLYGLOT,
                VoicePreference.CHIRP3_HD,
            )
        } else prefModels
        return speechClient.selectVoices(
            locale,
            gender,
            *models
        )
    }

    /* one player per engine, stored as field */
    private var player: MediaPlayer? = null
    /**
     * job is the current synthesis coroutine; observed is the owner and observer registered after
     * a successful synthesis, kept so a later speak() or stop() can unregister them.
     */
    private var job   : Job?         = null
    private var observed: Pair<LifecycleOwner, PlaybackObserver>? = null

    override fun speak(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        voice: Voice2,
        text: String,
        onStateChanged: (TtsEngine.PlaybackStatus) -> Unit,
    ) {
        onStateChanged(TtsEngine.PlaybackStatus.Loading)
        // The previous job, observer and player are cleared before the new player is stored, so
        // the earlier call cannot keep driving playback.
        job?.cancel()
        job = null
        observed?.let { (owner, obs) -> owner.lifecycle.removeObserver(obs) }
        observed = null
        player?.apply { stop(); release() }
        val newPlayer = MediaPlayer()
        player = newPlayer

        // Built now but registered only after prepare() succeeds, so it never drives an unprepared
        // player.
        val lifecycleObserver = PlaybackObserver(newPlayer, onStateChanged, lifecycleOwner)

        job = viewModelScope.launch {
            val cacheDir = context.cacheDir.resolve("tts")
            if (!cacheDir.exists()) cacheDir.mkdirs()
            // A random UUID name gives every call its own file, so repeated calls never overwrite
            // each other's audio.
            val file = File(cacheDir, "${UUID.randomUUID()}.mp3")
            val res = speechClient.synthesizeToFile(file, voice, text)
            if (res is SynthesisResult.Success) {
                // prepare() is the blocking variant, so the player is fully prepared before the
                // observer can call start().
                newPlayer.reset()
                newPlayer.setDataSource((res.data as File).absolutePath)
                newPlayer.prepare()
                // Playback starts from the observer's onResume
                observed = lifecycleOwner to lifecycleObserver
                // addObserver replays events up to the owner's current state, so an already
                // resumed owner starts playback immediately via onResume.
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                newPlayer.setOnCompletionListener { mp ->

                    lifecycleOwner?.let { lifecycleOwner ->
                        onPlaybackComplete(
                            lifecycleOwner,
                            lifecycleObserver,
                            onStateChanged,
                            mp
                        )
                    }
                }
            } else if (player === newPlayer) {
                // Reached for Failure or Status results; release and Idle happen only if no later
                // speak() has replaced this player.
                newPlayer.release()
                player = null
                onStateChanged(TtsEngine.PlaybackStatus.Idle)
            }
        }.apply {
            // This runs on normal completion too. handleCompletion acts only when there is a
            // cause, and only while this call's player is still the current one or stop() has
            // cleared it: a later speak() cancels this job, and its player and job must not be
            // stopped here.
            invokeOnCompletion {
                if (player === newPlayer || player == null) lifecycleOwner?.let { lifecycleOwner ->
                    handleCompletion(lifecycleOwner, lifecycleObserver, onStateChanged, it)
                }
            }
        }
    }

    /**
     * Runs when audio ends naturally: stop() releases the player and clears the fields, then the
     * observer is removed and Idle reported.
     */
    private fun onPlaybackComplete(
        lifecycleOwner: LifecycleOwner,
        lifecycleObserver: PlaybackObserver,
        onStateChanged: (TtsEngine.PlaybackStatus) -> Unit,
        mp: MediaPlayer
    ) {
        stop()
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        onStateChanged(TtsEngine.PlaybackStatus.Idle)
    }

    /**
     * A null cause means the job finished normally; playback then stays under the observer's
     * control and nothing happens here.
     */
    private fun handleCompletion(
        lifecycleOwner: LifecycleOwner,
        lifecycleObserver: PlaybackObserver,
        onStateChanged: (TtsEngine.PlaybackStatus) -> Unit,
        it: Throwable?
    ) {
        if (it != null) {
            stop()
            lifecycleOwner?.lifecycle
                ?.removeObserver(lifecycleObserver)
            onStateChanged(TtsEngine.PlaybackStatus.Idle)
        }
    }

    /**
     * release() and clearing happen whether or not the player was playing; the stop() call is
     * wrapped because MediaPlayer throws IllegalStateException in some states.
     */
    override fun stop() {
        try {
            if (player?.isPlaying == true) player?.stop()
        } catch (_: Exception) { }
        player?.release()
        player = null
        // With player already null, this job's completion handler passes its guard and reports
        // Idle through handleCompletion.
        job?.cancel()
        observed?.let { (owner, obs) -> owner.lifecycle.removeObserver(obs) }
        observed = null
    }

    /**
     * Binds one prepared player to the owner's lifecycle; onCreate, onStart and onStop keep
     * default behaviour.
     */
    private class PlaybackObserver(
        private val player: MediaPlayer,
        private val onStateChanged: (TtsEngine.PlaybackStatus) -> Unit,
        private val lifecycleOwner: LifecycleOwner
    ) : DefaultLifecycleObserver {

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            // Start or resume playback when the owner resumes
            try {
                if (!player.isPlaying) player.start()
            } catch (_: Exception) { }
            // Playing is reported even if start() threw.
            onStateChanged(TtsEngine.PlaybackStatus.Playing)
        }

        override fun onPause(owner: LifecycleOwner) {
            // Pause playback while the owner is paused
            try {
                if (player.isPlaying) player.pause()
            } catch (_: Exception) { }
            // The player is only paused, so the next onResume continues from the same position.
            onStateChanged(TtsEngine.PlaybackStatus.Idle)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }



        /**
         * Releases only this observer's own player and unregisters itself; the engine's player
         * field is not cleared here.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            try { if (player.isPlaying) player.stop() } catch (_: Exception) { }
            player.release()
            lifecycleOwner.lifecycle.removeObserver(this)
            onStateChanged(TtsEngine.PlaybackStatus.Idle)
        }
    }
}
