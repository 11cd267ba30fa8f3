// Stand-in for the Adapty UI SDK (billing; not rebuilt here): space kept free above and below
// the paywall content, in pixels.
package com.adapty.ui

class AdaptyPaywallInsets private constructor(val top: Int, val bottom: Int) {
    companion object {
        fun vertical(top: Int, bottom: Int) = AdaptyPaywallInsets(top, bottom)
    }
}
