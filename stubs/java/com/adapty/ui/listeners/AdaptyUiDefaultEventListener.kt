// Stand-in for the Adapty UI SDK (billing; not rebuilt here): what the paywall screen reports, with
// the default handling a host may extend.
package com.adapty.ui.listeners

import android.content.Context
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.ui.AdaptyUI

open class AdaptyUiDefaultEventListener {
    open fun onActionPerformed(action: AdaptyUI.Action, context: Context) {}

    /** True when the screen should retry the load. */
    open fun onLoadingProductsFailure(error: AdaptyError, context: Context): Boolean = false

    open fun onPurchaseFinished(purchaseResult: AdaptyPurchaseResult, product: AdaptyPaywallProduct, context: Context) {}

    open fun onRestoreSuccess(profile: AdaptyProfile, context: Context) {}
}
