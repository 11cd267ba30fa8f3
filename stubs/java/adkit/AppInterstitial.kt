// Stand-in for the ads-helper library's loaded interstitial object: the host's show/dismiss hooks.
// The stand-in network's interstitial (app.ads3.InterstitialPresenter) is one and calls them.
package adkit

open class AppInterstitial {
    private var onShown: (() -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null

    fun setOnShown(listener: (() -> Unit)?) {
        onShown = listener
    }

    fun setOnDismissed(listener: (() -> Unit)?) {
        onDismissed = listener
    }

    protected fun shown() {
        onShown?.invoke()
    }

    protected fun dismissed() {
        onDismissed?.invoke()
    }
}
