// Stand-in for the app's custom paywall screen (its Adapty SDK is not served): it shows the
// placement's paywall through app.paywall.PaywallController over the Adapty stand-in and closes
// when the paywall does. No product can be bought here, so it always closes unpaid.
package com.zalneria.tutor.speakfluently.ui.paywall

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.paywall.PaywallController
import com.library.subscribeadaptyv3.AdaptySubscribe
import kotlinx.coroutines.launch
import paywall.PaywallManager

class CustomPaywall : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placement = intent.getStringExtra(PaywallManager.EXTRA_PLACEMENT_ID).orEmpty()
        val tag = intent.getStringExtra(PaywallManager.EXTRA_TAG).orEmpty()
        setResult(Activity.RESULT_CANCELED)
        val controller = PaywallController(AdaptySubscribe())
        lifecycleScope.launch {
            // Returns once the paywall is closed or a restore went through.
            controller.createView(this@CustomPaywall, placement, controller.network.getPaywall(placement), null, tag) {
                setContentView(it)
            }
            finish()
        }
    }
}
