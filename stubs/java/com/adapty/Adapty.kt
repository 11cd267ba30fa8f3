// Stand-in for the Adapty SDK entry point (billing; not rebuilt here): one local profile that has
// no access level, so the user is unpaid; profile updates keep the custom attributes. Every
// paywall offers the subscriptions in stubs/data/adapty/products.json, and no purchase goes
// through (there is no store to pay).
package com.adapty

import android.app.Activity
import com.adapty.errors.AdaptyError
import com.adapty.models.AdaptyPaywall
import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit
import com.adapty.models.AdaptyProductSubscriptionDetails
import com.adapty.models.AdaptyProductSubscriptionPeriod
import com.adapty.models.AdaptyProfile
import com.adapty.models.AdaptyProfileParameters
import com.adapty.models.AdaptyPurchaseResult
import com.adapty.utils.AdaptyResult
import com.adapty.utils.ErrorCallback
import com.adapty.utils.ResultCallback
import java.io.File
import java.math.BigDecimal
import org.json.JSONArray

object Adapty {
    val customAttributes = LinkedHashMap<String, String>()

    /** The user's profile: no purchase was ever made here. */
    val profile: AdaptyProfile get() = AdaptyProfile(customerUserId = null, accessLevels = emptyMap())

    fun updateProfile(params: AdaptyProfileParameters, callback: ErrorCallback) {
        customAttributes.putAll(params.customAttributes)
        callback.onResult(null)
    }

    /** The paywall's products, read from the data file (the store's catalogue here). */
    fun getPaywallProducts(paywall: AdaptyPaywall, callback: ResultCallback<List<AdaptyPaywallProduct>>) {
        val file = File(System.getProperty("stubs.data", "stubs/data"), "adapty/products.json")
        if (!file.isFile) return callback.onResult(AdaptyResult.Error(AdaptyError("no products for ${paywall.placementId}")))
        val items = JSONArray(file.readText())
        val products = (0 until items.length()).map { i ->
            val item = items.getJSONObject(i)
            val unit = AdaptyPeriodUnit.valueOf(item.getString("unit"))
            AdaptyPaywallProduct(
                item.getString("vendorProductId"),
                AdaptyPaywallProduct.Price(BigDecimal(item.getString("price")), item.getString("currencyCode"), item.getString("localizedPrice")),
                productDetails = null,
                subscriptionDetails = AdaptyProductSubscriptionDetails(AdaptyProductSubscriptionPeriod(unit)),
            )
        }
        callback.onResult(AdaptyResult.Success(products))
    }

    /** There is no store to pay: every purchase fails and the profile keeps no access level. */
    fun makePurchase(activity: Activity, product: AdaptyPaywallProduct, callback: ResultCallback<AdaptyPurchaseResult>) {
        callback.onResult(AdaptyResult.Error(AdaptyError("billing unavailable: ${product.vendorProductId} not bought")))
    }

    /** Finds no purchase: the profile as it is, with no access level. */
    fun restorePurchases(callback: ResultCallback<AdaptyProfile>) {
        callback.onResult(AdaptyResult.Success(profile))
    }
}
