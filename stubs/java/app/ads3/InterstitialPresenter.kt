// Stand-in for the ad SDK's interstitial ad object (AppLovin MAX, not served here), as the stand-in
// network (app.ads2.AdSdkCompanion) creates it: it loads at once (Ready), and showing it opens a
// plain full-screen "Ad" dialog with a Close button; the caller goes on once it is closed.
package app.ads3

import adkit.AppInterstitial
import adstate.AdState
import ads.bridge.AdPresenter
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner

class InterstitialPresenter(val adUnit: String) : AppInterstitial(), AdPresenter {
    var state: AdState = AdState.Ready(adUnit)
    private var showing: Dialog? = null
    private var requests = 0L

    /** Loads within the timeout; the stand-in's ad is loaded already. */
    override fun showNative(activity: Activity, lifecycle: LifecycleOwner, id: Long?, small: Boolean, callback: (Boolean) -> Unit) {
        callback(state is AdState.Ready)
    }

    /** Shows the ad now; [onLoadSuccess] runs once it is closed. */
    override fun showBanner(context: Activity, adsKey: String?, onLoadSuccess: Runnable?) = present(context, onLoadSuccess)

    /** Shows the ad on every [time]-th request; the others go on at once. */
    override fun showInterstitial(activity: Activity, time: Long, adsKey: String?, listener: Runnable?) {
        if (++requests % maxOf(time, 1L) == 0L) present(activity, listener) else listener?.run()
    }

    private fun present(activity: Activity, onClosed: Runnable?) {
        // One ad at a time on a screen; a request while it shows (or with no screen) goes on at once.
        if (showing?.let { it.isShowing && it.ownerActivity === activity } == true || activity.isFinishing) {
            onClosed?.run()
            return
        }
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val close = Button(activity).apply {
            text = "Close"
            setOnClickListener { dialog.dismiss() }
        }
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            addView(TextView(activity).apply { text = "Ad"; setTextColor(Color.WHITE); textSize = 32f })
            addView(close)
        })
        dialog.setOwnerActivity(activity)
        dialog.setOnDismissListener {
            if (showing === dialog) showing = null
            dismissed()
            onClosed?.run()
        }
        showing = dialog
        dialog.show()
        shown()
    }
}
