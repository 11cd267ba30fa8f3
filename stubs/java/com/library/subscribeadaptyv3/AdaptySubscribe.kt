// Stand-in for the subscription library over Adapty (not served here): placements' paywalls and
// view configurations from the Adapty stand-in, and the user's paid state kept in
// CoreSharedPreferences, which stays unpaid unless a real purchase says otherwise.
package com.library.subscribeadaptyv3

import android.app.Activity
import android.content.Context
import android.util.Log
import com.adapty.models.AdaptyPaywall
import com.adapty.ui.AdaptyUI
import com.helper.ads.library.core.utils.CoreSharedPreferences
import subscriptiondata.RequestResult
import subscriptiondata.SubscribeData
import subscriptiondata.UserInfo

class AdaptySubscribe {
    var userInfo: UserInfo? = null
        private set

    /** The paywall of a placement, named after it. */
    suspend fun getPaywall(placementId: String): AdaptyPaywall = AdaptyPaywall(placementId, "Premium ($placementId)")

    fun adaptyViewConfig(paywall: AdaptyPaywall, callback: (RequestResult<AdaptyUI.LocalizedViewConfiguration>) -> Unit) {
        callback(RequestResult.Success(AdaptyUI.LocalizedViewConfiguration(paywall.name)))
    }

    fun updateUserInfo(activity: Activity, value: UserInfo) {
        userInfo = value
        CoreSharedPreferences.tryInit(activity)
        CoreSharedPreferences.purchaseIsActive = value.isPro
    }

    fun onPurchaseSuccess(context: Context, productDetails: Any?, subscribeData: SubscribeData, tag: String) {
        Log.d("Subscription", "purchase from $tag: ${subscribeData.price} ${subscribeData.currencyCode}")
    }
}
