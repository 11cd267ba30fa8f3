// Stand-in for the ads-helper library's load-state listener (not served here): it logs why a
// placement got no ad.
package app.navigation

import android.util.Log

open class AdStateListener(val tag: String?) {
    open fun onResult(isPurchased: Boolean, isValidUnit: Boolean, error: Any?, isEnabled: Boolean) {
        Log.d("AdState", "$tag purchased=$isPurchased valid=$isValidUnit enabled=$isEnabled error=$error")
    }
}
