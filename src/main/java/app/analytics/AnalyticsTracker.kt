package app.analytics

import android.util.Log

/** Records which content project a module runs with (in the log). */
object AnalyticsTracker {
    fun logProject(projectId: String) {
        Log.i("AnalyticsTracker", "project $projectId")
    }
}
