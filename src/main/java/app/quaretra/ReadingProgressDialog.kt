/*
 * Shows a text size dialog whose seekbar holds an offset of the stored size: progress 0 to 18 maps
 * to sizes 9 to 27. Each move redraws the thumb as a bitmap of a small layout showing the size. It
 * also passes that size to onProgressChanged so the caller can preview it live. Save writes the
 * size to ReadingSettings, then calls dismissCallback and closes. Close calls dismissCallback
 * without saving anything.
 */
package app.quaretra

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.SeekBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import caltetro.StyleResources
import de.ReadingSettings
import kotlinx.coroutines.launch
import app.mirovo.SeekbarThumbBinding
import app.mirovo.TextSizeDialogBinding

object ReadingProgressDialog {

    fun show(
        activity: FragmentActivity,
        onProgressChanged: (Float) -> Unit,
        dismissCallback: () -> Unit
    ) {

        val dialog = Dialog(activity, StyleResources.CalteTro_AlertDialog)
        val binding = TextSizeDialogBinding.inflate(activity.layoutInflater)

        activity.lifecycleScope.launch {

            val progress = ReadingSettings.getTextSize(activity).toFloat()
            // The stored size becomes seekbar progress by subtracting 9, so size 16 becomes
            // progress 7.
            binding.seekbar.progress = progress.toInt() - 9
            binding.seekbar.max = 18
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))

        binding.btnSave.setOnClickListener { onSaveClick(activity, binding, dismissCallback, dialog, it) }
        binding.seekbar.setOnSeekBarChangeListener(
            ProgressSeekListener(activity, onProgressChanged)
        )
        dialog.setContentView(binding.root)
        binding.btnClose.setOnClickListener { onDoneClick(dismissCallback, dialog, it) }

        dialog.show()
    }

    private fun onSaveClick(
        activity: FragmentActivity,
        binding: TextSizeDialogBinding,
        function: () -> Unit,
        dialog: Dialog,
        it: View?
    ) {

        activity.lifecycleScope.launch {

            // Adding 9 undoes the offset, so progress 7 is saved as 16. The callback and dismiss
            // run only after setTextSize returns inside this coroutine.
            val size = (binding.seekbar.progress + 9).toFloat()
            ReadingSettings.setTextSize(activity, size)
            function()
            dialog.dismiss()
        }
    }

    private fun onDoneClick(function: () -> Unit, dialog: Dialog, it: View?) {
        function()
        dialog.dismiss()
    }

    private class ProgressSeekListener(
        private val activity: FragmentActivity,
        private val callback: (Float) -> Unit
    ) : SeekBar.OnSeekBarChangeListener {

        /**
         * This runs for user drags and for programmatic changes alike, because fromUser is not
         * checked.
         */
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            seekBar?.thumb = createThumb(activity, progress + 9)
            callback((progress + 9).toFloat())
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {}
        override fun onStopTrackingTouch(seekBar: SeekBar?) {}
    }

    /**
     * A view that was never attached to a window has no size yet. So it is measured with no
     * constraints, laid out at that measured size and drawn onto a bitmap of the same size, which
     * becomes the thumb drawable.
     */
    private fun createThumb(activity: FragmentActivity, progress: Int): Drawable {

        val binding = SeekbarThumbBinding.inflate(LayoutInflater.from(activity), null, false)
        binding.tvProgress.text = progress.toString()
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)

        val bitmap = Bitmap.createBitmap(
            binding.root.measuredWidth,
            binding.root.measuredHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        binding.root.layout(
            0,
            0,
            binding.root.measuredWidth,
            binding.root.measuredHeight
        )

        binding.root.draw(canvas)
        return BitmapDrawable(activity.resources, bitmap)
    }
}
