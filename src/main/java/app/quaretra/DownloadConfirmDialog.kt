/*
 * Shows a confirmation dialog that the user cannot cancel, with a done button and a close button.
 * Done runs an interstitial through AdsHelper. Once that finishes, it reports true to the caller
 * and closes the dialog, while close only dismisses it.
 */
package app.quaretra

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import androidx.lifecycle.lifecycleScope
import caltetro.StyleResources
import androidx.appcompat.app.AppCompatDialog
import kotlinx.coroutines.launch
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import app.mirovo.DownloadedDialogBinding
import com.helper.ads.library.core.utils.AdsHelper

object DownloadConfirmDialog {

    fun show(activity: LanguageReadingMainActivity, dismissCallback: (Boolean) -> Unit) {

        val dialog = AppCompatDialog(activity, StyleResources.CalteTro_AlertDialog)
        val binding = DownloadedDialogBinding.inflate(dialog.layoutInflater)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.btnDone.setOnClickListener { onConfirmClick(dialog, activity, dismissCallback, it) }
        dialog.setContentView(binding.root)
        binding.btnClose.setOnClickListener { onCancelClick(dialog, it) }

        dialog.show()
    }

    private fun onConfirmClick(
        dialog: AppCompatDialog,
        activity: LanguageReadingMainActivity,
        dismissCallback: (Boolean) -> Unit,
        it: View?
    ) {

        dialog.lifecycleScope.launch {

            // configKeys may be null, and in that case a null enable key is passed to AdsHelper.
            val ids = activity.configKeys
            AdsHelper.showInterstitial(
                activity,
                ids?.interstitialEnableKey,
                "book_downloaded"
            ) {
                // The caller hears true only from inside the completion lambda, after the
                // interstitial step is done.
                dismissCallback(true)
                dialog.dismiss()
            }
        }
    }

    /**
     * The caller's callback is not called here, so closing reports nothing back.
     */
    private fun onCancelClick(dialog: AppCompatDialog, it: View) {
        dialog.dismiss()
    }
}
