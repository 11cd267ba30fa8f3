// Stand-in for the Adapty SDK (billing; not rebuilt here): how long one subscription period lasts.
package com.adapty.models

class AdaptyProductSubscriptionPeriod(val unit: AdaptyPeriodUnit)
