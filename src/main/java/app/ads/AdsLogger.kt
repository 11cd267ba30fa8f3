/*
 * Writes error messages to the Android log under ADS_CORE, plus an underscore and the tag when one
 * is given.
 */
package app.ads

import android.util.Log

internal object AdsLogger {
    fun logError(tag: String?, message: String) {
        Log.e("ADS_CORE" + (tag?.let { "_$it" } ?: ""), message)
    }

    fun logDebug(tag: String?, message: String) {
        tag?.let { "_$it" }
    }

    fun logVerbose(tag: String?, message: String) {
        tag?.let { "_$it" }
    }
}
