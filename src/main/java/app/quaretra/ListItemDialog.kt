/*
 * Adds a show extension to FragmentActivity that opens a language picker, which the user cannot
 * cancel, listing Languages.all(). Picking a language passes its code to the callback and then
 * dismisses the dialog.
 */
package app.quaretra

import android.app.Dialog
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.FragmentActivity
import caltetro.StyleResources
import ce.Languages
import app.mirovo.TranslationDialogBinding
import ne.Language
import ue.LanguageAdapter

/* --------------------------------------
   Dialog
   -------------------------------------- */
fun FragmentActivity.show(dismissCallback: (String) -> Unit) {

    val dialog = Dialog(this, StyleResources.CalteTro_AlertDialog)
    val binding = TranslationDialogBinding.inflate(layoutInflater)

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(0))

    val adapter = LanguageAdapter {
        onItemSelected(dismissCallback, dialog, it)
    }

    adapter.submitList(Languages.all())

    val spinner = binding.languageSelector.recyclerView
    spinner.setAdapter(adapter)

    dialog.setContentView(binding.root)

    /* ---- 80% width & 75% height logic ---- */

    val rect = Rect()
    // The size comes from the activity's visible frame, not the dialog's. For example, a 1080 by
    // 2000 frame gives an 864 by 1500 dialog.
    window.decorView.getWindowVisibleDisplayFrame(rect)

    dialog.window?.setLayout(
        (rect.width() * .8f).toInt(),
        (rect.height() * .75f).toInt()
    )

    dialog.show()
}


private fun FragmentActivity.onItemSelected(
    callback: (String) -> Unit,
    dialog: Dialog,
    languageItem: Language
) {
    // The callback runs before dismiss, so the dialog is still open while it executes.
    callback(languageItem.code)
    dialog.dismiss()
}
