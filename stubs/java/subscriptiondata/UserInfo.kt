// Stand-in for the subscription library over Adapty (not served here): the user's paid state.
package subscriptiondata

data class UserInfo(val isPro: Boolean, val customerUserId: String?)
