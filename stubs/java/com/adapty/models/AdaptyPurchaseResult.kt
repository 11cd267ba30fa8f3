// Stand-in for the Adapty SDK (billing; not rebuilt here): how a purchase ended. No purchase can
// be made through the stand-in; only a test may hand a Success to the paywall listener.
package com.adapty.models

sealed class AdaptyPurchaseResult {
    class Success(val profile: AdaptyProfile, val purchase: Purchase?) : AdaptyPurchaseResult()
    object UserCanceled : AdaptyPurchaseResult()

    /** The store's purchase record. */
    class Purchase(val originalJson: String, val signature: String)
}
