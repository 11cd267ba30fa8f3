// Stand-in for the Adapty UI SDK (billing; not rebuilt here): the paywall screen is a plain view
// naming the paywall, with Restore (which finds no purchase: the user is unpaid) and Close.
package com.adapty.ui

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.adapty.Adapty
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.ui.listeners.AdaptyUiDefaultEventListener
import com.adapty.ui.listeners.AdaptyUiTimerResolver

object AdaptyUI {
    /** What a paywall screen shows; here its title. */
    class LocalizedViewConfiguration(val title: String)

    sealed class Action {
        object Close : Action()
    }

    fun getPaywallView(
        activity: Activity,
        viewConfiguration: LocalizedViewConfiguration,
        products: List<AdaptyPaywallProduct>?,
        eventListener: AdaptyUiDefaultEventListener,
        insets: AdaptyPaywallInsets,
        timerResolver: AdaptyUiTimerResolver,
    ): View = LinearLayout(activity).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        setPadding(0, insets.top, 0, insets.bottom)
        addView(TextView(activity).apply {
            tag = "adapty_title"
            text = viewConfiguration.title
            gravity = Gravity.CENTER
        })
        addView(Button(activity).apply {
            tag = "adapty_restore"
            text = "Restore"
            setOnClickListener { eventListener.onRestoreSuccess(Adapty.profile, activity) }
        })
        addView(Button(activity).apply {
            tag = "adapty_close"
            text = "Close"
            setOnClickListener { eventListener.onActionPerformed(Action.Close, activity) }
        })
    }
}
