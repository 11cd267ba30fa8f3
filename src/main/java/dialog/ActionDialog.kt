/*
 * Builds a new Dialog from ErrorDialogBinding on each show call and wires its two buttons to the
 * callback.
 */
package dialog

import android.app.Dialog
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.learn.binding.ErrorDialogBinding

/** The AI practice error dialog: Try again or Home; the choice goes to [onAction]. */
object ActionDialog {
    enum class Action { TRY_AGAIN, HOME }

    fun show(fragment: Fragment, onAction: (Action) -> Unit) {
        // A detached fragment has no context, so nothing is shown and onAction is never called.
        val context = fragment.context ?: return
        val binding = ErrorDialogBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context).apply {
            setContentView(binding.root)
            // Back and outside taps do not close it; each button dismisses the dialog before
            // calling onAction.
            setCancelable(false)
        }
        binding.tryAgain.setOnClickListener {
            dialog.dismiss()
            onAction(Action.TRY_AGAIN)
        }
        binding.home.setOnClickListener {
            dialog.dismiss()
            onAction(Action.HOME)
        }
        dialog.show()
    }
}
