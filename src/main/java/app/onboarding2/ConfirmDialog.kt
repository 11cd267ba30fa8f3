package app.onboarding2

import C1.j1_2
import C1.s0_2
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import app.binding.DialogFastRepeatFailBinding
import app.res.StyleIds

class ConfirmDialog(context: Context, private val callback: (Boolean) -> Unit) : Dialog(context, StyleIds.WeLearnLanguage_FullScreenDialog) {
    /**
     * Starts false, so a dismissal without any button, such as back, reports false.
     */
    private var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A transparent background with no layout limits lets the content draw over the whole
        // screen.
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            s0_2.b(it, false)
            j1_2(it, it.decorView).also { controller ->
                controller.d(false)
                controller.c(false)
            }
        }

        val binding = DialogFastRepeatFailBinding.inflate(layoutInflater)
        binding.exit.setOnClickListener {
            // Exit and home both report false; only tryAgain reports true.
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
        // The result is sent from the dismiss listener, so it fires on every dismissal path and
        // uses the value the button set before calling dismiss().
        setOnDismissListener {
            callback.invoke(confirmed)
        }
    }
}
