// Stand-in for the Adapty UI SDK (billing; not rebuilt here): the paywall's countdown timers.
package com.adapty.ui.listeners

fun interface AdaptyUiTimerResolver {
    fun timerEndAtDate(timerId: String): java.util.Date

    companion object {
        /** Timers end a day from now. */
        val DEFAULT = AdaptyUiTimerResolver { java.util.Date(System.currentTimeMillis() + 86_400_000L) }
    }
}
