package app.ui

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

/**
 * Shows a string resource that carries simple markup (e.g. <b>Your</b> pace) with its styling;
 * getText keeps the resource's spans, which a plain setText(String) would drop.
 */
fun TextView.applyStyledText(@StringRes textRes: Int) {
    val styled = context.resources.getText(textRes)
    text = if (styled is String) HtmlCompat.fromHtml(styled, HtmlCompat.FROM_HTML_MODE_LEGACY) else styled
}
