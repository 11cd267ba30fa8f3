/*
 * Shows a non-cancelable, untitled dialog on a transparent window. The done button reports true to
 * the caller and then dismisses, while the close button only dismisses without calling back.
 */
package app.book.viewmodel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import app.zenrelin.databinding.DownloadedDialogBinding
import app.zenrelin.res.StyleRes
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.launch
import lib.module.languagevideobook.ZenreLinMainActivity

object ExitDialogHelper {

    fun show(activity : ZenreLinMainActivity , dismissCallback: (Boolean) -> Unit) {


        val dialog = AppCompatDialog(activity, StyleRes.CalteTro_AlertDialog)

        val binding = DownloadedDialogBinding.inflate(dialog.layoutInflater)

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back presses and outside taps do not close it, so only the two buttons end the
            // dialog.
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        binding.doneButton.setOnClickListener { v: View ->
            dialog.lifecycleScope.launch {
                // Runs in the dialog's own lifecycle scope, and the caller is notified before the
                // dialog is dismissed.
                dismissCallback.invoke(true)
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.root)

        binding.closeButton.setOnClickListener {
            dialog.dismiss()
        }


        dialog.show()
    }

}
