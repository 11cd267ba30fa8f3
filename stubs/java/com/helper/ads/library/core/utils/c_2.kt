// Stand-in for the ads-helper library's start-up step a host runs once (obfuscated c_2.h: consent
// and ad SDK readiness). There is no consent form or SDK here, so it returns at once.
package com.helper.ads.library.core.utils

import android.app.Activity

object c_2 {
    suspend fun h(activity: Activity) {
    }
}
