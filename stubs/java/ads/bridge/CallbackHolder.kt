// Stand-in for the ads-helper library's CallbackHolder: the ad a splash screen shows before moving
// on, with the remote-config key of its timeout.
package ads.bridge

import adunit.AdUnitId

interface CallbackHolder {
    val adUnitId: AdUnitId
    val timeoutKey: String
}
