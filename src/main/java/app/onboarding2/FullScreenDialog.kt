/*
 * Shows a full-screen dialog inflated from its own binding and calls onDismissCallback once it is
 * dismissed. The OK button only dismisses, so it and any other way of closing, such as back, reach
 * the callback through the same dismiss listener.
 */
package app.onboarding2

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.binding.NoInternetDialogBinding
import app.res.R

class FullScreenDialog(
    context: Context,
    private val onDismissCallback: () -> Unit
) : Dialog(context, R.style.WeLearnLanguage_FullScreenDialog) {

    private lateinit var binding: NoInternetDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NoInternetDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnOk.setOnClickListener(::onCloseClicked)
        setOnDismissListener(::onDismissed)
    }

    private fun onCloseClicked(view: View) { // view is obviously not used
        dismiss()
    }

    private fun onDismissed(di: DialogInterface) {
        onDismissCallback.invoke()
    }
}
