/*
 * Plays one locally stored video inside a fragment, finding its file by navigation id and language
 * through the shared BookViewModel. onViewCreated first builds an ExoPlayer, then loadVideo
 * resolves and checks the file on an IO coroutine and hands it back to the main thread to be
 * prepared paused. A Player.Listener keeps the UI in step: the play/pause icon, the buffering
 * spinner, the seek bar range and a coroutine that copies the position into the seek bar while
 * playing. The seek bar, speed sheet and play button feed user actions back into the player, which
 * is released in onDestroyView.
 */
package lib.module.languagevideobook.presentation.videolist

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.PlayerArgs
import base.BindingFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.module.languagevideobook.R
import app.zenrelin.databinding.VideoPlayerBinding as VideoBookModuleFragmentVideoPlayerBinding
import app.model.VideoListModel
import app.book.viewmodel.BookViewModel
import app.book.viewmodel.SpeedBottomSheet
import java.io.File

class VideoPlayerFragment : BindingFragment<VideoBookModuleFragmentVideoPlayerBinding>(VideoBookModuleFragmentVideoPlayerBinding::inflate) {
    /**
     * Scoped to the host activity, so progressLive and findVideoInList see data that other screens
     * have already loaded.
     */
    private val viewModel: BookViewModel by activityViewModels()

    private val navArgs by navArgs<PlayerArgs>()
    /**
     * Null before setupPlayer and after onDestroyView; every use goes through ?. so late callbacks
     * do nothing.
     */
    private var player: ExoPlayer? = null
    private var isPlaying = false
    /**
     * Kept here so the speed sheet opens showing the current speed; 1f is normal speed.
     */
    private var playbackSpeed = 1f
    /**
     * Holds at most one position-polling loop; startProgressUpdates cancels the old one before
     * starting another.
     */
    private var progressJob: Job? = null
    private var isPlayerReady = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPlayer()
        loadVideo()
    }

    override fun bindViews() = binding?.apply {
        imgBack.setOnClickListener { onBackClick(it) }

        // Seek bar positions are in seconds
        seekPlayer.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Records whether playback was running when the drag began, so that releasing the
            // thumb only resumes a video that was playing.
            private var wasPlaying = false

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The fromUser check matters because the polling loop also sets progress; without
                // it every tick would seek. A drag to 42 seeks to 42000 ms.
                if (fromUser) player?.seekTo(progress * 1000L)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                wasPlaying = player?.isPlaying == true
                if (wasPlaying) player?.pause()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (wasPlaying) player?.play()
            }
        })
        txtReadingSpeed.setOnClickListener { onSpeedClick(it) }
        btnPlay.setOnClickListener { onPlayPauseClick(it) }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onSpeedClick(view: View) {
        // The sheet gets the current speed and reports the chosen one through the lambda.
        SpeedBottomSheet(playbackSpeed) { applyPlaybackSpeed(it) }
            .show(childFragmentManager, "PlaybackSpeedBottomSheet")
    }

    private fun applyPlaybackSpeed(speed: Float) {
        playbackSpeed = speed
        player?.setPlaybackSpeed(speed)
        Firebase.analytics.logEvent(
            "video_player_speed_changed",
            Bundle().apply { putFloat("speed", speed) }
        )
    }

    private fun onPlayPauseClick(view: View) {
        togglePlayback()
    }

    private fun startProgressUpdates() {
        // Both onIsPlayingChanged and STATE_READY call this, so stopping first keeps loops from
        // stacking.
        stopProgressUpdates()
        progressJob = viewLifecycleOwner.lifecycleScope.launch {
            // The loop ends by itself once the player stops playing or is cleared, and is also
            // cancelled with the view lifecycle.
            while (player?.isPlaying == true) {
                player?.let {
                    // ExoPlayer reports an unknown duration as a negative constant, so no position
                    // is shown until the length is known.
                    if (it.duration > 0) {
                        // Integer division truncates: 12750 ms becomes 12 s, so the bar moves once
                        // per second although it is polled every 100 ms.
                        val currentSeconds = (it.currentPosition / 1000).toInt()
                        withContext(Dispatchers.Main) {
                            binding?.seekPlayer?.progress = currentSeconds
                        }
                    }
                }
                delay(100)
            }
        }
    }

    private fun stopProgressUpdates() {
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * The loop is stopped before release so it never reads a released player.
     */
    override fun onDestroyView() {
        stopProgressUpdates()
        isPlayerReady = false
        player?.release()
        player = null
        isPlaying = false
        super.onDestroyView()
    }

    private fun setupPlayer() = binding?.apply {
        try {
            // Any earlier player is released first so calling this again does not leave a second
            // instance alive.
            player?.release()
            player = null
            isPlayerReady = false
            val exoPlayer = ExoPlayer.Builder(requireContext()).build()
            player = exoPlayer
            playerView.player = exoPlayer
            // Built-in controls are turned off because this layout supplies its own play button
            // and seek bar; the view stays hidden until STATE_READY.
            playerView.useController = false
            playerView.visibility = View.GONE

            exoPlayer.addListener(object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) {
                    isPlaying = playing
                    if (playing) {
                        binding?.btnPlay?.setImageResource(R.drawable.video_book_module_ic_pause)
                        startProgressUpdates()
                    } else {
                        binding?.btnPlay?.setImageResource(R.drawable.video_book_module_ic_play)
                        stopProgressUpdates()
                    }
                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_BUFFERING -> progress.visibility = View.VISIBLE
                        Player.STATE_READY -> {
                            progress.visibility = View.GONE
                            playerView.visibility = View.VISIBLE
                            // Duration is only known once ready; 95400 ms gives a bar maximum of
                            // 95 seconds.
                            binding?.seekPlayer?.max = (player?.duration?.div(1000))?.toInt() ?: 0
                            startProgressUpdates()
                        }
                        Player.STATE_ENDED -> {
                            isPlaying = false
                            stopProgressUpdates()
                            binding?.btnPlay?.setImageResource(R.drawable.video_book_module_ic_play)
                            // Fills the bar to its end so the finished state is visible after the
                            // loop has stopped.
                            binding?.seekPlayer?.progress = binding?.seekPlayer?.max ?: 0
                        }
                    }
                }

                // Clears both the video surface and the spinner, so the user is left with only the
                // toast.
                override fun onPlayerError(error: PlaybackException) {
                    Log.e("VideoPlayerFragment", "Player hatası: ${error.message}")
                    isPlaying = false
                    isPlayerReady = false
                    stopProgressUpdates()
                    binding?.playerView?.visibility = View.GONE
                    binding?.progress?.visibility = View.GONE
                    Toast.makeText(requireContext(), "Video oynatılamadı", Toast.LENGTH_SHORT).show()
                }
            })
        } catch (e: Exception) {
            Log.e("VideoPlayerFragment", "Video player kurulum hatası: ${e.message}")
        }
    }

    private fun loadVideo() {
        val videoListProgress = viewModel.progressLive.value
        // getOrNull yields null when the result holds a failure, and then the title falls back to
        // the label plus the id.
        val videoInfo = videoListProgress?.getOrNull()?.find { it.id == navArgs.id.toInt() }

        binding?.title?.text = videoInfo?.title ?: "${getString(R.string.video_book_module_videos)} ${navArgs.id}"

        // The lookup and the file check run off the main thread; a missing item or file only logs
        // and leaves the player empty.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            val videoItem = viewModel.findVideoInList(navArgs.id.toInt(), navArgs.lang)
            val videoPath = videoItem?.videoPath
            if (videoPath == null) {
                Log.e(
                    "VideoPlayerFragment",
                    "Local video item bulunamadı: id=${navArgs.id}, lang=${navArgs.lang}"
                )
                return@launch
            }

            val file = File(videoPath)
            if (!file.exists()) {
                Log.e("VideoPlayerFragment", "Local video dosyası bulunamadı: $videoPath")
                return@launch
            }

            // Back on the main thread because the player was created there and is driven from
            // there.
            withContext(Dispatchers.Main) {
                playLocalFile(file)
                isPlayerReady = true
            }
        }
    }

    private fun playLocalFile(file: File) {
        try {
            // Stops and clears before loading so a previous item cannot keep playing;
            // playWhenReady false prepares the video paused until the user presses play.
            player?.stop()
            player?.clearMediaItems()
            player?.setMediaItem(MediaItem.Builder().setUri(Uri.fromFile(file)).build())
            player?.prepare()
            player?.playWhenReady = false
        } catch (e: Exception) {
            Log.e("VideoPlayerFragment", "Local video oynatma hatası: ${e.message}", e)
        }
    }

    /**
     * ENDED is tested first because an ended player is also not playing; it restarts from zero.
     * While buffering or idle nothing happens.
     */
    private fun togglePlayback() {
        player?.let { exoPlayer ->
            when {
                exoPlayer.playbackState == Player.STATE_ENDED -> {
                    exoPlayer.seekTo(0)
                    exoPlayer.play()
                    binding?.btnPlay?.setImageResource(R.drawable.video_book_module_ic_pause)
                    binding?.seekPlayer?.progress = 0
                }

                exoPlayer.isPlaying -> {
                    exoPlayer.pause()
                    binding?.btnPlay?.setImageResource(R.drawable.video_book_module_ic_play)
                }

                exoPlayer.playbackState == Player.STATE_READY -> {
                    exoPlayer.play()
                    binding?.btnPlay?.setImageResource(R.drawable.video_book_module_ic_pause)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopProgressUpdates()
        // Playback is paused when the fragment leaves the foreground; onResume does not restart
        // it, so the user must press play again.
        player?.pause()
        isPlaying = false
    }

    override fun onResume() {
        super.onResume()
        player?.let { exoPlayer ->
            if (exoPlayer.playbackState == Player.STATE_READY) {
                binding?.playerView?.visibility = View.VISIBLE
                isPlaying = exoPlayer.isPlaying
            }
        }
    }

    companion object
}
