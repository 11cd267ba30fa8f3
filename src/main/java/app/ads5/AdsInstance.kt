/*
 * Extension on AppHolder that returns the shared AdsManager from AdsManager.getInstance().
 */
package app.ads5

import admanager.AdsManager

fun AppHolder.getAdsInstance(): AdsManager {
    return AdsManager.getInstance()
}
