/*
 * First page of the two-page tutorial pager. It finds the TutorialModule whose moduleInfo matches
 * the id in its arguments, then sets the title, description, text colour and both images from it,
 * and logs a screen view. Next and close each log a click and publish fragment result
 * "KEY_CURRENT_ITEM_RESULT" with value 1 for whoever listens under that key.
 */
package tutorial

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import base.BindingFragment
import app.navigation.EventLogger
import app.binding.FirstTutorialFragmentBinding as FragmentTutorialFirstBinding

class FirstTutorialFragment :
    BindingFragment<FragmentTutorialFirstBinding>(FragmentTutorialFirstBinding::inflate) {

    /**
     * Null when there are no arguments or no module matches. A missing key reads as 0 from getInt,
     * and a null module leaves the layout as inflated.
     */
    private val module by lazy {
        arguments?.let { bundle ->
            TutorialModule.allModules().firstOrNull { it.moduleInfo == bundle.getInt("KEY_HOME_TUTORIAL_MODULE_INFO") }
        }
    }

    companion object {
        fun onNextClicked(fragment: FirstTutorialFragment, view: View) {
            EventLogger.logClick("lingua_master_s3_btn_next")
            fragment.setFragmentResult(
                "KEY_CURRENT_ITEM_RESULT",
                bundleOf("KEY_CURRENT_ITEM_RESULT" to 1)
            )
        }

        /**
         * Sends the same key and value as onNextClicked; only the logged event name differs.
         */
        fun onCloseClicked(fragment: FirstTutorialFragment, view: View) {
            EventLogger.logClick("lingua_master_s3_btn_close")
            fragment.setFragmentResult(
                "KEY_CURRENT_ITEM_RESULT",
                bundleOf("KEY_CURRENT_ITEM_RESULT" to 1)
            )
        }
    }

    override fun bindViews() = binding?.apply {
        btnNext.setOnClickListener { onNextClicked(this@FirstTutorialFragment, it) }
        imgClose.setOnClickListener { onCloseClicked(this@FirstTutorialFragment, it) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logScreen("lingua_master_s3_first_screen")

        module?.let { model ->
            binding?.apply {
                txtTitle.setTextColor(getColor(root.context, model.textColor))
                txtDesc.setTextColor(getColor(root.context, model.textColor))

                txtTitle.setText(model.title)
                txtDesc.setText(model.description)

                imgTop.setImageResource(model.topImage)
                imgBackground.setImageResource(model.backgroundImage)
            }
        }
    }
}
