/*
 * Wires the start screen's buttons. Back closes the host activity. Each learn button logs an
 * analytics event, then calls b_2.g with the activity, its interstitial key and a label, passing a
 * lambda that navigates with a StartNavigation action.
 */
package lib.module.languagevideobook.presentation.start

import base.BindingFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.helper.ads.library.core.utils.b_2
import lib.module.languagevideobook.ZenreLinMainActivity
import app.zenrelin.databinding.StartBinding as VideoBookModuleFragmentStartBinding
import app.navigation.NetworkChecker
import app.navigation.navigateWhenResumed

class StartFragment : BindingFragment<VideoBookModuleFragmentStartBinding>(VideoBookModuleFragmentStartBinding::inflate) {

    override fun bindViews(): VideoBookModuleFragmentStartBinding? {
        return binding?.apply {
            imgBack.setOnClickListener {
                requireActivity().finish()
            }

            // Copying activity into a local val lets the is-check smart-cast it inside the click
            // lambdas.
            val activity = activity
            // This is checked once, at bind time. If the device is offline or another activity
            // hosts the fragment, the learn buttons get no click listener at all.
            if (NetworkChecker.isConnected(activity) && activity is ZenreLinMainActivity) {
                btnLearnWithMovie.setOnClickListener {
                    Firebase.analytics.logEvent("video_book_learn_with_movie_clicked", null)
                    // configKeys or its key may be null, and that null is passed to b_2.g
                    // unchanged.
                    val interstitialKey = activity.configKeys?.interstitialEnableKey
                    b_2.g(activity, interstitialKey, "LEARN_WITH_MOVIE_CLICKED_INTERS") {
                        navigateWhenResumed(StartNavigation.languageHomeAction())
                    }
                }

                btnLearnWithVideo.setOnClickListener {
                    Firebase.analytics.logEvent("video_book_learn_with_video_clicked", null)
                    val interstitialKey = activity.configKeys?.interstitialEnableKey
                    b_2.g(activity, interstitialKey, "LEARN_WITH_VIDEO_CLICKED_INTERS") {
                        navigateWhenResumed(StartNavigation.videoListAction())
                    }
                }
            }
        }
    }
}
