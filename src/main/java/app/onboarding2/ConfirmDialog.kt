/*
 * Full-screen dialog that draws edge to edge on a transparent window and reports one Boolean to
 * the callback when it closes. tryAgain reports true, and exit or home report false. Any other
 * dismissal reports false because the flag starts false.
 */
package app.onboarding2

import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import app.binding.DialogFastRepeatFailBinding
import app.res.StyleIds

class ConfirmDialog(context: Context, private val callback: (Boolean) -> Unit) : Dialog(context, StyleIds.WeLearnLanguage_FullScreenDialog) {
    private var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            // Lets content draw behind the system bars; the two controller flags below ask for
            // light bar icons on dark content.
            WindowCompat.setDecorFitsSystemWindows(it, false)
            WindowInsetsControllerCompat(it, it.decorView).also { controller ->
                controller.isAppearanceLightStatusBars = false
                controller.isAppearanceLightNavigationBars = false
            }
        }

        val binding = DialogFastRepeatFailBinding.inflate(layoutInflater)
        binding.exit.setOnClickListener {
            confirmed = false
            dismiss()
        }
        binding.home.setOnClickListener {
            confirmed = false
            dismiss()
        }
        binding.tryAgain.setOnClickListener {
            confirmed = true
            dismiss()
        }

        setContentView(binding.root)
        // The result is delivered from the dismiss listener, so every button must set the flag
        // before calling dismiss().
        setOnDismissListener {
            callback.invoke(confirmed)
        }
    }
}
