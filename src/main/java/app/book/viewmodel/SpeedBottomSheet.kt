/*
 * Bottom sheet for picking a playback speed between 0.5 and 2.0, starting from the value it was
 * given. The step buttons move the speed by 0.25 within those bounds, the preset buttons jump to
 * 0.5, 1, 1.5 or 2, and every change refreshes the label. Only the done button hands the speed to
 * the callback; back closes without reporting. The sheet container's background is cleared once
 * the dialog shows, and the binding exists only between onCreateView and onDestroyView.
 */
package app.book.viewmodel

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.zenrelin.databinding.SpeedBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class SpeedBottomSheet(
    private val initialSpeed: Float = 1.0f,
    private val onSpeedSelected: (Float) -> Unit = {}
) : BottomSheetDialogFragment() {

    // Null outside the view lifecycle.
    private var binding: SpeedBottomSheetBinding? = null
    private val minSpeed = 0.5f
    private val maxSpeed = 2.0f
    private val speedStep = 0.25f
    // Working value changed by the buttons and passed on only when the user confirms.
    private var currentSpeed = initialSpeed

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The lookup waits for show, when the fragment's view is already inside the dialog.
        dialog.setOnShowListener { di ->
            clearSheetBackground(di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SpeedBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreated has lost the caller's callback, so it closes itself.
        if (savedInstanceState != null) dismiss()
        bindClickListeners()
        updateSpeedLabel()
    }

    // Throws if called before onCreateView or after onDestroyView.
    fun getBinding(): SpeedBottomSheetBinding = binding!!

    fun bindClickListeners(): SpeedBottomSheetBinding {

        val appBinding = getBinding()
        appBinding.btnBack.setOnClickListener { v: View ->
            onCloseClick(v)
        }

        appBinding.btnDecrease.setOnClickListener { v: View ->
            onSlowerClick(v)
        }

        appBinding.btnIncrease.setOnClickListener { v: View ->
            onFasterClick(v)
        }

        appBinding.btnSpeed05.setOnClickListener { v: View ->

            onHalfSpeedClick(
                v
            )
        }

        appBinding.btnSpeedNormal.setOnClickListener { v: View ->

            onNormalSpeedClick(
                v
            )
        }

        appBinding.btnSpeed15.setOnClickListener { v: View ->

            onSpeed1_5Click(
                v
            )
        }

        appBinding.btnSpeed2.setOnClickListener { v: View ->

            onSpeed2Click(
                v
            )
        }

        appBinding.btnDone.setOnClickListener { v: View ->

            onConfirmClick(
                v
            )
        }


        return appBinding

    }

    private fun updateSpeedLabel() {
        // 1.0 shows "1x"; any other speed shows two decimals, e.g. 1.25 gives "1.25x" and 0.5
        // gives "0.50x". Commas become dots, so locales with a decimal comma still show a dot.
        getBinding().txtCurrentSpeed.text = if (currentSpeed == 1.0f) {
            "1x"
        } else {
            String.format("%.2fx", currentSpeed).replace(",", ".")
        }
    }


    private fun clearSheetBackground(di: DialogInterface) {
        // The cast relies on super.onCreateDialog returning a BottomSheetDialog.
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    as View?
        bottomSheet?.background = null
    }


    private fun setSpeed(speed: Float) {
        currentSpeed = speed
        updateSpeedLabel()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onSlowerClick(view: View) {
        if (currentSpeed > minSpeed) {
            // For example, 0.75 goes to 0.5. A start value off the 0.25 grid, such as 0.6, would
            // drop to 0.35 and is clamped to 0.5. At 0.5 the guard leaves the label untouched.
            currentSpeed = (currentSpeed - speedStep).coerceAtLeast(minSpeed)
            updateSpeedLabel()
        }
    }

    private fun onFasterClick(view: View) {
        if (currentSpeed < maxSpeed) {
            // For example, 1.9 would become 2.15 and is capped at 2.0.
            currentSpeed = (currentSpeed + speedStep).coerceAtMost(maxSpeed)
            updateSpeedLabel()
        }
    }

    private fun onHalfSpeedClick(view: View) {
        setSpeed(0.5f)
    }

    private fun onNormalSpeedClick(view: View) {
        setSpeed(1.0f)
    }

    private fun onSpeed1_5Click(view: View) {
        setSpeed(1.5f)
    }

    private fun onSpeed2Click(view: View) {
        setSpeed(2.0f)
    }

    private fun onConfirmClick(view: View) {
        // The speed is reported before the sheet is dismissed.
        onSpeedSelected(currentSpeed)
        dismiss()
    }


    companion object {
    }
}
