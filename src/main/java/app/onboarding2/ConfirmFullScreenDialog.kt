/*
 * Shows a full-screen, transparent, edge-to-edge dialog with three buttons and reports through
 * onDismissCallback which way it was closed. Each button sets cancelled and then dismisses, and
 * the dismiss listener passes that flag on. So the callback gets true only after tryAgain, and
 * false after exit or home.
 */
package app.onboarding2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.binding.DialogFastRepeatSuccessBinding
import app.res.R
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

class ConfirmFullScreenDialog(
    context: Context,
    private val onDismissCallback: (Boolean) -> Unit
) : Dialog(context, R.style.WeLearnLanguage_FullScreenDialog) {

    /**
     * Read only in onDismissed. A dismissal without a button, such as back, reports whatever value
     * the flag last held, which is false at first.
     */
    private var cancelled: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Together with setDecorFitsSystemWindows(false), this lets the content run behind the
            // system bars. Light appearance is turned off so the bar icons are drawn light.
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            WindowCompat.setDecorFitsSystemWindows(it, false)
            WindowInsetsControllerCompat(it, it.decorView).apply {
                isAppearanceLightStatusBars = false
                isAppearanceLightNavigationBars = false
            }
        }

        val binding = DialogFastRepeatSuccessBinding.inflate(layoutInflater)

        binding.exit.setOnClickListener(::onCancelClicked)
        binding.home.setOnClickListener(::onCloseClicked)
        binding.tryAgain.setOnClickListener(::onConfirmClicked)

        setContentView(binding.root)
        setOnDismissListener(::onDismissed)
    }

    private fun onCancelClicked(view: View) { // view is obviously not used
        cancelled = false
        dismiss()
    }
    private fun onCloseClicked(view: View) { // view is obviously not used
        cancelled = false
        dismiss()
    }
    private fun onConfirmClicked(view: View) { // view is obviously not used
        cancelled = true
        dismiss()
    }

    private fun onDismissed(di: DialogInterface) {
        onDismissCallback.invoke(cancelled)
    }
}
