// Stand-in for the AppLovin MAX SDK's native ad view binder (ad SDK, not rebuilt here): which views
// of a native ad layout show the ad's parts.
package com.applovin.mediation.nativeAds

class MaxNativeAdViewBinder private constructor(
    val layoutResourceId: Int,
    val titleTextViewId: Int,
    val bodyTextViewId: Int,
    val iconImageViewId: Int,
    val mediaContentViewGroupId: Int,
    val optionsContentViewGroupId: Int,
    val callToActionButtonId: Int,
) {
    /**
     * Unlike the AppLovin MAX builder, this stub's builder has no setters for the advertiser text
     * view or the star rating view.
     */
    class Builder(private val layoutResourceId: Int) {
        private var titleTextViewId = -1
        private var bodyTextViewId = -1
        private var iconImageViewId = -1
        private var mediaContentViewGroupId = -1
        private var optionsContentViewGroupId = -1
        private var callToActionButtonId = -1

        fun setTitleTextViewId(id: Int) = apply { titleTextViewId = id }
        fun setBodyTextViewId(id: Int) = apply { bodyTextViewId = id }
        fun setIconImageViewId(id: Int) = apply { iconImageViewId = id }
        fun setMediaContentViewGroupId(id: Int) = apply { mediaContentViewGroupId = id }
        fun setOptionsContentViewGroupId(id: Int) = apply { optionsContentViewGroupId = id }
        fun setCallToActionButtonId(id: Int) = apply { callToActionButtonId = id }

        fun build() = MaxNativeAdViewBinder(
            layoutResourceId, titleTextViewId, bodyTextViewId, iconImageViewId,
            mediaContentViewGroupId, optionsContentViewGroupId, callToActionButtonId,
        )
    }
}
