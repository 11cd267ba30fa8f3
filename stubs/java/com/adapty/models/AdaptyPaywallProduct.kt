// Stand-in for the Adapty SDK (billing; not rebuilt here): a product on a paywall. The store's
// product details are not available here.
package com.adapty.models

import java.math.BigDecimal

class AdaptyPaywallProduct(
    val vendorProductId: String,
    val price: Price,
    val productDetails: Any?,
    val subscriptionDetails: AdaptyProductSubscriptionDetails?,
) {
    /** The price, and as the store shows it (e.g. "$9.99"). */
    class Price(val amount: BigDecimal, val currencyCode: String, val localizedString: String)
}
