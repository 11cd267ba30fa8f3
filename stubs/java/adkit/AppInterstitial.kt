// Stand-in for the ads-helper library's loaded interstitial object; never created here, since no ad
// network loads one, but the host's show/dismiss hooks compile against it.
package adkit

class AppInterstitial {
    private var onShown: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null

    fun setOnShown(listener: (() -> Unit)?) {
        onShown = listener
    }

    fun setOnDismissed(listener: (() -> Unit)?) {
        onDismissed = listener
    }
}
