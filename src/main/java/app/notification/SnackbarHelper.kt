/*
 * Shows a snackbar that holds a custom layout, on Android 13+ only; on earlier versions the call
 * does nothing. The settings icon in the layout opens this app's system notification settings.
 * findActivity unwraps ContextWrapper layers to reach the activity whose content view hosts the
 * snackbar. If no activity is found, the call returns without showing anything.
 */
package app.notification

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import app.ads.LayoutRes
import app.ads.ResourceIds
import com.google.android.material.snackbar.Snackbar

/**
 * Recursive unwrap: a NotificationHelper wrapping an activity resolves to that activity, while an
 * application context ends at null.
 */
private fun findActivity(context: Context): Activity? {
    return if (context is Activity) context
    else (context as? ContextWrapper)?.let { findActivity(it.baseContext) }
}

/**
 * Shows a snackbar with a shortcut to the app's notification settings.
 */
fun showPermissionSnackbar(context: Context) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val layout = LayoutInflater.from(context).inflate(LayoutRes.notification_snackbar_permission, null, false)
        // The layout is inflated before this check, so a context with no activity still pays for
        // inflation but shows nothing.
        val activity = findActivity(context) ?: return
        val snackbar = Snackbar.make(
            activity.findViewById(android.R.id.content), "", Snackbar.LENGTH_LONG
        )
        (snackbar.view.layoutParams as FrameLayout.LayoutParams).apply {
            height = WRAP_CONTENT
            width = WRAP_CONTENT
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            // 56 dp converted to pixels for the current density; for example, 112 px at density
            // 2.0.
            bottomMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 56f, activity.resources.displayMetrics
            ).toInt()
        }.let { snackbar.view.layoutParams = it }
        // A transparent background leaves only the inflated layout visible, not the snackbar's
        // default box.
        snackbar.view.background = ColorDrawable(Color.TRANSPARENT)
        (snackbar.view as ViewGroup).addView(layout)
        layout.findViewById<ImageView>(ResourceIds.settings).setOnClickListener {
            // NEW_TASK lets the settings screen start even when context is not itself an activity.
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            ).putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName).also { context.startActivity(it) }
        }
        snackbar.show()
    }
}
