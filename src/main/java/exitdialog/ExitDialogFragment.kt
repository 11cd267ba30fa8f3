/*
 * Shows a yes/no exit confirmation dialog and hands the user's choice to a caller's callback as a
 * Boolean. Callers go through showFromFragment or showFromActivity, which both delegate to
 * showDialog. showDialog resolves a style from the host context, shows the fragment and registers
 * a fragment-result listener on the same FragmentManager. Each button posts a bundle under the
 * shared request key and dismisses the dialog, and the listener reads it back as true for confirm
 * and false for cancel.
 */
package exitdialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import exitdialog.databinding.ExitDialogBinding
import exitdialog.resources.AttrIds
import exitdialog.resources.StyleIds

/**
 * theme is a style resource id that getTheme returns, and DialogFragment uses getTheme when it
 * builds the dialog window.
 */
class ExitDialogFragment(private val theme: Int = StyleIds.AyKonu_Exit_Blue) : DialogFragment() {

    private lateinit var binding: ExitDialogBinding

    override fun getTheme(): Int = theme

    override fun isCancelable(): Boolean = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // FLAG_LAYOUT_NO_LIMITS lets the dialog window extend past the screen bounds, for example
        // under the system bars.
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflater.context.theme.applyStyle(StyleIds.AyKonu_Exit_Blue, false)

        binding = ExitDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.cancelButton.setOnClickListener { onNoClicked() }
        binding.confirmButton.setOnClickListener { onYesClicked() }
    }

    private fun onNoClicked() {
        // false is the cancel answer, and the listener in showDialog passes it unchanged to the
        // callback.
        this.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to false)
        )
        this.dismiss()
    }

    private fun onYesClicked() {
        // true is the confirm answer, and it is posted before dismiss() so the result is queued
        // before the fragment goes away.
        this.setFragmentResult(
            REQUEST_KEY,
            bundleOf(RESULT_KEY to true)
        )
        this.dismiss()
    }

    companion object {
        private const val REQUEST_KEY = "aykonu_exit_dialog_request_key"
        private const val RESULT_KEY = "aykonu_exit_dialog_result_key"

        fun showDialog(
            context: Context?,
            manager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            callback: (Boolean) -> Unit
        ) {
            // Theme comes from the host's exitDialogStyle attribute, falling back to the blue style
            val themeRes = context?.run {
                TypedValue().apply {
                    theme.resolveAttribute(AttrIds.aykonu_exitDialogStyle, this, true)
                }.resourceId.takeIf { it != 0 }
            } ?: StyleIds.AyKonu_Exit_Blue

            // The tag identifies this dialog fragment inside the given FragmentManager.
            ExitDialogFragment(themeRes).show(manager, "AYKONU_EXIT_DIALOG")

            // The listener is keyed by REQUEST_KEY and tied to lifecycleOwner, so the callback
            // runs only while that owner is at least STARTED, and a later call for the same key
            // replaces this listener.
            manager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner) { _, bundle ->
                val isExit = bundle.getBoolean(RESULT_KEY, false)
                callback(isExit)
            }
        }

        /**
         * Uses the fragment's view lifecycle, so this must be called while the fragment has a
         * view, since viewLifecycleOwner throws otherwise.
         */
        fun showFromFragment(fr: Fragment, callback: (Boolean) -> Unit) {
            showDialog(
                context = fr.context,
                manager = fr.parentFragmentManager,
                lifecycleOwner = fr.viewLifecycleOwner,
                callback = callback
            )
        }

        /**
         * The activity serves as both the context and the lifecycle owner, and its support
         * FragmentManager hosts the dialog.
         */
        fun showFromActivity(activity: FragmentActivity, callback: (Boolean) -> Unit) {
            showDialog(
                context = activity,
                manager = activity.supportFragmentManager,
                lifecycleOwner = activity,
                callback = callback
            )
        }
    }
}
