// Stand-in for the ads-helper library's analytics targets (tracking.AnalyticsTarget): which
// analytics backend an event goes to. Only the default one is used here.
package tracking

enum class AnalyticsTarget {
    DEFAULT
}
