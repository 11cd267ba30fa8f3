/*
 * Shows the survey's intro screen: a looping video and a button that leads to language choice
 * through an interstitial. The player is built in onCreate and released in onDestroy, so it
 * outlives view recreation. The view only attaches the player, and onResume and onPause start and
 * stop playback. The overlay handles its own insets because SurveyInsetsListener skips this
 * fragment.
 */
package com.library.module.dalridex.ui.start

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.dalridex.ui.StartBinding
import app.navigation.isActivityReady
import app.navigation.isFragmentReady
import app.navigation.safeNavigateTo
import app.resource.MediaIds
import com.helper.ads.library.core.utils.InterstitialHelper
import com.library.module.dalridex.ui.survey.SurveyActivity
import kotlin.math.max

class StartFragment : Fragment() {

    private var binding: StartBinding? = null
    private var player: ExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The player is created only when a context exists and isFragmentReady() holds. Otherwise
        // player stays null and every later player call does nothing through the safe calls.
        context?.takeIf { isFragmentReady() }?.let { ctx ->
            player = ExoPlayer.Builder(ctx).build().apply {
                playWhenReady = false
                // Replays the single media item endlessly; with playWhenReady false it stays still
                // until onResume calls play().
                repeatMode = Player.REPEAT_MODE_ONE
                // The android.resource scheme addresses a resource of this package by its numeric
                // id.
                val uri = Uri.parse(
                    "android.resource://${ctx.packageName}/${MediaIds.ai_teacher_start_video}"
                )
                setMediaItem(MediaItem.fromUri(uri))
                prepare()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StartBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.let { b ->
            // Handle status bar inset
            ViewCompat.setOnApplyWindowInsetsListener(b.overlay) { v, insets ->
                val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // Get bottom inset from navigation bar, IME (keyboard), and display cutout
                val bottomInset = max(
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                    max(
                        insets.getInsets(WindowInsetsCompat.Type.ime()).bottom,
                        insets.getInsets(WindowInsetsCompat.Type.displayCutout()).bottom
                    )
                )
                // Padding is set to the insets themselves, replacing any padding the overlay had
                // in the layout.
                v.updatePadding(top = topInset, bottom = bottomInset)
                insets
            }
            ViewCompat.requestApplyInsets(b.overlay)

            // Back finishes the whole activity instead of popping the nav stack.
            b.backButton.setOnClickListener { activity?.finish() }
            b.playerView.player = player
            b.letsGoButton.setOnClickListener {
                val currentActivity = activity
                // The click does nothing unless the activity is ready and is a SurveyActivity.
                // That activity's configKeys supply the interstitial's enable key, which is null
                // when no keys were passed.
                if (!isActivityReady(currentActivity)) return@setOnClickListener
                if (currentActivity !is SurveyActivity) return@setOnClickListener

                InterstitialHelper.showInterstitial(
                    currentActivity,
                    currentActivity.configKeys?.interstitialEnableKey,
                    "ai_teacher_lets_go"
                ) {
                    // Navigation happens only when InterstitialHelper invokes this callback.
                    safeNavigateTo(StartFragmentDirections) { actionToLanguageChoose() }
                }
            }
        }
    }

    override fun onPause() {
        player?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onDestroyView() {
        // Dropping the binding releases the destroyed view; the player stays for the next view.
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }
}
