// Stand-in for the subscription library over Adapty (not served here): a purchase as reported to
// the library.
package subscriptiondata

data class SubscribeData(
    val purchaseData: String,
    val dataSignature: String,
    val price: Double,
    val currencyCode: String,
)
