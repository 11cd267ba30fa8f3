/*
 * A bottom sheet for picking a playback speed between 0.5 and 2.0. Step buttons and preset buttons
 * change a local currentSpeed and refresh the label. Only confirm passes that speed to
 * onSpeedSelected, while close discards it. The binding exists only from onCreateView to
 * onDestroyView.
 */
package app.quaretra

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.mirovo.SpeedBottomSheetBinding

class SpeedBottomSheet(
    private val initialSpeed: Float = 1.0f,
    private val onSpeedSelected: (Float) -> Unit = {}
) : BottomSheetDialogFragment() {

    private var _binding: SpeedBottomSheetBinding? = null
    // Throws if read outside that span, so it must only be used while the view exists.
    private val binding get() = _binding!!

    private var currentSpeed = initialSpeed

    private val minSpeed = 0.5f
    private val maxSpeed = 2.0f
    private val speedStep = 0.25f

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { removeSheetBackground(it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = SpeedBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A sheet the system recreated has lost the caller's callback, so it closes itself.
        if (savedInstanceState != null) dismiss()
        setupListeners()
        updateSpeedLabel()
    }

    private fun setupListeners() = binding.apply {

        btnClose.setOnClickListener {
            dismiss()
        }

        btnDecrease.setOnClickListener {

            if (currentSpeed > minSpeed) {

                // Steps of 0.25 are clamped to the range: 0.75 goes down to 0.5, and at 0.5 the
                // guard ignores further presses.
                currentSpeed = (currentSpeed - speedStep).coerceAtLeast(minSpeed)
                updateSpeedLabel()
            }
        }

        btnIncrease.setOnClickListener {

            if (currentSpeed < maxSpeed) {

                // For example, 1.75 rises to 2.0, after which the guard ignores further presses.
                currentSpeed = (currentSpeed + speedStep).coerceAtMost(maxSpeed)
                updateSpeedLabel()
            }
        }

        btnHalf.setOnClickListener { setSpeed(0.5f) }
        btnNormal.setOnClickListener { setSpeed(1.0f) }
        btnOneAndHalf.setOnClickListener { setSpeed(1.5f) }
        btnDouble.setOnClickListener { setSpeed(2.0f) }

        btnConfirm.setOnClickListener {

            onSpeedSelected(currentSpeed)
            dismiss()
        }
    }

    // Presets skip the range checks and set the value directly.
    private fun setSpeed(speed: Float) {

        currentSpeed = speed
        updateSpeedLabel()
    }

    private fun updateSpeedLabel() {

        // Only exactly 1.0 gets the short form, and every other value keeps two decimals, so 1.5
        // shows as 1.50x. Replacing the comma keeps a dot in locales whose decimal separator is a
        // comma.
        val speedText =
            if (currentSpeed == 1.0f) "1x"
            else "%.2fx".format(currentSpeed).replace(",", ".")

        binding.txtSpeed.text = speedText
    }

    // Clears the background of the material sheet container so only the inflated layout's own
    // background is drawn. If the container is missing, nothing happens.
    private fun removeSheetBackground(dialog: DialogInterface) {

        val sheet = (dialog as com.google.android.material.bottomsheet.BottomSheetDialog)
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        sheet?.background = null
    }
}
