// Stand-in for the Adapty SDK (billing; not rebuilt here): a subscription product's details.
package com.adapty.models

class AdaptyProductSubscriptionDetails(val subscriptionPeriod: AdaptyProductSubscriptionPeriod)
