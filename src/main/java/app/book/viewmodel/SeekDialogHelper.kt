/*
 * Shows a text size dialog whose seek bar maps progress 0..18 onto sizes 9..27, starting from the
 * stored size. Each move redraws the thumb as a bitmap labelled with the size and reports that
 * size to the caller for live use. Save writes the size to the store, then calls back and
 * dismisses. Close calls back and dismisses without saving. Store reads and writes run in
 * coroutines on the activity's lifecycle scope.
 */
package app.book.viewmodel

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import de.ReadingSettings as TextSizeStore
import app.zenrelin.databinding.SeekbarThumbBinding
import app.zenrelin.databinding.TextSizeDialogBinding
import app.zenrelin.res.StyleRes
import kotlinx.coroutines.launch

object SeekDialogHelper {

    /**
     * Renders the thumb layout offscreen: it measures with unspecified specs to get the layout's
     * natural size, allocates a bitmap of that size, lays the view out and draws it into the
     * bitmap, then wraps the bitmap as a drawable. Measuring must come first, because the measured
     * width and height are zero before it and a zero-sized bitmap cannot be created.
     */
    private fun createThumb(activity: FragmentActivity, progress: Int): Drawable {
        val inflater = LayoutInflater.from(activity)

        val inflate = SeekbarThumbBinding.inflate(inflater, null, false)
        inflate.tvProgress.text = progress.toString()
        inflate.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val bitmap = Bitmap.createBitmap(inflate.root.measuredWidth, inflate.root.measuredHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        inflate.root.layout(0, 0, inflate.root.measuredWidth, inflate.root.measuredHeight)
        inflate.root.draw(canvas)
        return BitmapDrawable(activity.resources, bitmap)

    }



    private fun onSaveClicked(
        activity: FragmentActivity,
        binding: TextSizeDialogBinding,
        dismissCallback: () -> Unit,
        dialog: Dialog,
        view: View?
    ) {
        activity.lifecycleScope.launch {
            // Converts progress back to a size, so progress 5 is saved as 14f; the callback runs
            // only after the store call returns.
            val value = (binding.seekBar.progress + 9).toFloat()
            TextSizeStore.setTextSize(activity, value)
            dismissCallback()
            dialog.dismiss()
        }
    }

    private fun onCancelClicked(
        dismissCallback: () -> Unit,
        dialog: Dialog,
        view: View?
    ) {
        // The caller is notified on cancel as well, but the stored size is left unchanged.
        dismissCallback()
        dialog.dismiss()
    }

    fun show(
        activity: FragmentActivity,
        onProgressChanged: (Float) -> Unit,
        dismissCallback: () -> Unit
    ) {

        val dialog = Dialog(activity, StyleRes.CalteTro_AlertDialog)
        val binding = TextSizeDialogBinding.inflate(activity.layoutInflater)

        // Seek bar progress 0..18 stands for sizes 9..27
        activity.lifecycleScope.launch {
            // For example, a stored size of 16 gives progress 7.
            binding.seekBar.progress = TextSizeStore.getTextSize(activity).toInt() - 9
            binding.seekBar.max = 18
        }

        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        binding.saveButton.setOnClickListener{ v: View? ->
            onSaveClicked(activity, binding, dismissCallback, dialog, v)
        }

        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Each change builds a fresh thumb bitmap labelled with the size, not the raw
                // progress, so progress 0 shows 9.
                seekBar?.thumb = createThumb(activity, progress + 9)
                onProgressChanged((progress + 9).toFloat())
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })


        dialog.setContentView(binding.root)

        binding.closeButton.setOnClickListener { v: View? ->
            onCancelClicked(
                dismissCallback,
                dialog,
                v
            )
        }


        dialog.show()
    }
}
