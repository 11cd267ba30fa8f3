// Stand-in for the Adapty SDK (billing; not rebuilt here): the paywall of a placement. Every
// stand-in paywall has a view configuration (the stand-in paywall screen).
package com.adapty.models

class AdaptyPaywall(val placementId: String, val name: String) {
    fun hasViewConfiguration(): Boolean = true
}
