// Stand-in for the ads-helper library's ad network choice for a loader (named WordAdapter in the
// code; not served here).
package app.ads3

enum class WordAdapter { APPLOVIN, ADMOST }
