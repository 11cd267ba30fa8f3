package ui

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.dalridex.ui.SheetButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The dialog's sheet container (material's design_bottom_sheet), or null before the dialog exists. */
fun BottomSheetDialogFragment.getBottomSheetLayout(): FrameLayout? =
    dialog?.findViewById(com.google.android.material.R.id.design_bottom_sheet)

fun BottomSheetDialogFragment.getBottomSheetBehavior(): BottomSheetBehavior<FrameLayout>? =
    getBottomSheetLayout()?.let { BottomSheetBehavior.from(it) }

/**
 * Adds the sheet's footer button to the dialog's coordinator, pinned to the bottom so it stays
 * visible while the sheet's list scrolls; [click] runs on tap.
 */
fun BottomSheetDialogFragment.inflateIntoSheet(click: (View) -> Unit): SheetButtonBinding? {
    val coordinator = getBottomSheetLayout()?.parent as? CoordinatorLayout ?: return null
    val footer = SheetButtonBinding.inflate(LayoutInflater.from(coordinator.context), coordinator, false)
    footer.root.layoutParams = CoordinatorLayout.LayoutParams(
        CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT
    ).apply { gravity = android.view.Gravity.BOTTOM }
    coordinator.addView(footer.root)
    footer.button.setOnClickListener(click)
    return footer
}
