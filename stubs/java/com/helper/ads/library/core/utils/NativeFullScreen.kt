// Stand-in for the ads-helper library's full-screen native ad (com.helper.ads.library.core.utils):
// no ad network here, so no ad is shown and the continuation runs at once, as when the ad is off.
package com.helper.ads.library.core.utils

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.nativeFullScreen(nativeAd: String?, nativeScreenName: String, onDone: () -> Unit) {
    onDone()
}
