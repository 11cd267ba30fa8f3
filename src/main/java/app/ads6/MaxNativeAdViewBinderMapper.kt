/*
 * Builds the AppLovin MaxNativeAdViewBinder from an AdRequestConfig, reading each config field as
 * a layout or view id. The three nullable fields set their slot only when non-null, and are
 * converted with toInt.
 */
package app.ads6

import ads.bridge.AdRequestConfig
import app.ads3.BinderHolder
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

internal class MaxNativeAdViewBinderMapper(binder: AdRequestConfig) :
    BinderHolder<AdRequestConfig>(binder) {
    override fun createValue(binder: AdRequestConfig?): MaxNativeAdViewBinder {
        // The holder hands in the binder it was made with.
        binder!!
        // The builder takes the layout id, and the setters below name views inside that layout.
        val builder = MaxNativeAdViewBinder.Builder(binder.priority)
        builder.setTitleTextViewId(binder.timeoutSeconds)
        binder.maxWidth?.let { builder.setBodyTextViewId(it.toInt()) }
        binder.floorPrice?.let { builder.setMediaContentViewGroupId(it.toInt()) }
        binder.maxHeight?.let { builder.setOptionsContentViewGroupId(it.toInt()) }
        builder.setIconImageViewId(binder.retryCount)
        builder.setCallToActionButtonId(binder.weight)
        return builder.build()
    }

}
