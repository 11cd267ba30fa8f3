// Stand-in for the Adapty custom paywall screen (Adapty SDK, not served): it shows the placement
// it was opened for and a close button; no product can be bought here, so it always closes unpaid.
package com.zalneria.tutor.speakfluently.ui.paywall

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import paywall.PaywallManager

class CustomPaywall : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placement = intent.getStringExtra(PaywallManager.EXTRA_PLACEMENT_ID).orEmpty()
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(this@CustomPaywall).apply {
                text = "Premium ($placement)\nNo purchase can be made here."
                gravity = Gravity.CENTER
            })
            addView(Button(this@CustomPaywall).apply {
                text = "Close"
                setOnClickListener { finish() }
            })
        })
        setResult(Activity.RESULT_CANCELED)
    }
}
