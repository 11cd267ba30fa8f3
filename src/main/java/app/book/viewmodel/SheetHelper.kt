/*
 * Opens a non-cancelable list dialog of all translation options, sized to 80% of the width and 75%
 * of the height of the activity's visible display frame. Picking an item passes its value to the
 * callback and then dismisses the dialog.
 */
package app.book.viewmodel

import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Window
import androidx.fragment.app.FragmentActivity
import app.adapter.TranslationAdapter
import app.data.TranslationOptions
import app.model.TranslationItem
import app.zenrelin.databinding.TranslationDialogBinding
import app.zenrelin.res.StyleRes
import qd.BooleanCallback

fun FragmentActivity.showSheet(dismissCallback: BooleanCallback) {
    val dialog = Dialog(this, StyleRes.CalteTro_AlertDialog)
    val binding: TranslationDialogBinding = TranslationDialogBinding.inflate(layoutInflater)
    dialog.apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    val adapter = TranslationAdapter {
        onSpeedPicked(dismissCallback, dialog, it)
    }.apply { submitList(TranslationOptions.all()) }

    binding.content.recyclerView.adapter = adapter

    dialog.setContentView(binding.root)

    val rect = Rect()
    // The visible frame is the part of the window not covered by system decorations, so a
    // 1080x2000 frame gives an 864x1500 dialog.
    window.decorView.getWindowVisibleDisplayFrame(rect)
    val screenHeight = rect.height()
    val dialogHeightPercent = 0.75f // 75% of screen height
    val dialogWidthPercent = 0.8f   // 80% of screen width
    val dialogWidth = (rect.width() * dialogWidthPercent).toInt()
    val dialogHeight = (screenHeight * dialogHeightPercent).toInt()

    dialog.window?.setLayout(dialogWidth, dialogHeight)



    dialog.show()
}

private fun onSpeedPicked(
    dismissCallback: BooleanCallback,
    dialog: Dialog,
    it: TranslationItem,
) {

    // The caller gets the picked value before the dialog closes.
    dismissCallback(it.value())
    dialog.dismiss()
}
