package lingo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet listing the playback speeds; the current one is checked, and picking one reports it and
 * closes the sheet.
 */
class PlaybackSpeedBottomSheet(
    private val initialSpeed: Float = 1.0f,
    private val onSelected: (Float) -> Unit = {},
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet the system recreated has lost the caller's callback, so it closes itself.
        if (savedInstanceState != null) dismiss()
        val group = RadioGroup(inflater.context)
        val padding = (16 * resources.displayMetrics.density).toInt()
        group.setPadding(padding, padding, padding, padding)
        SPEEDS.forEach { speed ->
            group.addView(RadioButton(inflater.context).apply {
                id = View.generateViewId()
                text = "${speed}x"
                isChecked = speed == initialSpeed
                setOnClickListener {
                    onSelected(speed)
                    dismiss()
                }
            })
        }
        return group
    }

    companion object {
        val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f)
    }
}
