package app.language3

import app.analytics.AnalyticsTarget
import app.store.LanguageStore

/**
 * Returns the shared [LanguageStore] instance.
 */
fun AnalyticsTarget.getLanguageStore(): LanguageStore {
    // The receiver is ignored; every AnalyticsTarget gets the same store instance.
    return LanguageStore.getInstance()
}
