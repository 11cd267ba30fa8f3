// Stand-in for the ads-helper library's ad revenue reporter; no revenue is ever earned without an
// ad network, so it only keeps the running total.
package adconfig

object RevenueTracker {
    var total = 0.0
        private set

    fun track(revenue: Double) {
        total += revenue
    }
}
