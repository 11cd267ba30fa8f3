// Stand-in for the ads-helper library's ad format (named FindWordsBinding in the code; not served
// here).
package app.ads3

enum class FindWordsBinding { APP_OPEN, BANNER, INTERSTITIAL, REWARDED, NATIVE }
