// Stand-in for the ad SDK's full-screen ad object (AppLovin MAX, not served here): the state of its
// load. The stand-in network's ads load at once, so a unit that may show ads is Ready.
package app.ads3

import adstate.AdState

class InterstitialPresenter(val adUnit: String, var state: AdState)
