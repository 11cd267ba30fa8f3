package utils

import android.app.Activity

/**
 * The application's gate before a video download (a rewarded ad): the callback hears true when
 * the download may go ahead.
 */
interface DownloadHost {
    fun requestDownload(activity: Activity, enableKey: String?, placement: String, onResult: (Boolean) -> Unit)
}
