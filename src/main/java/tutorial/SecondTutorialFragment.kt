/*
 * Second page of the tutorial pager. On view creation it stores the module's nextTutorial under
 * "KEY_NEXT_TUTORIAL" and fills texts, images and colours. It then wires the home and next
 * buttons, after an interstitial when online and hosted by MainActivity. Home passes a back-stack
 * pop to showAdThen, and next passes module.launch with the activity's configKeys and this
 * fragment's NavController. The companion functions take the fragment and activity as parameters
 * and reach views through fragment.binding with safe calls.
 */
package tutorial

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.navigation.fragment.findNavController
import adunit.AdUnitId
import base.BindingFragment
import app.navigation.EventLogger
import app.navigation.isConnected
import app.navigation.setupSwitcher
import com.helper.ads.library.core.utils.CoreSharedPreferences
import com.helper.ads.library.core.utils.showAdThen
import com.zalneria.tutor.speakfluently.MainActivity
import app.binding.SecondTutorialFragmentBinding as FragmentTutorialSecondBinding

class SecondTutorialFragment : BindingFragment<FragmentTutorialSecondBinding>(
    FragmentTutorialSecondBinding::inflate
) {

    private val module by lazy {
        arguments?.let { bundle ->
            TutorialModule.allModules().firstOrNull { it.moduleInfo == bundle.getInt("KEY_HOME_TUTORIAL_MODULE_INFO") }
        }
    }

    companion object {
        private fun setupButtons(
            fragment: SecondTutorialFragment,
            activity: MainActivity,
            module: TutorialModule
        ) {
            // Home only becomes visible here. This runs from onViewCreated, after the
            // interstitial callback when online.
            fragment.binding?.imgHome?.visibility = View.VISIBLE

            fragment.binding?.switcherStart?.setupSwitcher(fragment.binding?.btnNext)
            fragment.binding?.imgHome?.setOnClickListener {
                onStartHomeClicked(
                    activity,
                    fragment,
                    it
                )
            }
            fragment.binding?.btnNext?.setOnClickListener {
                onStartInterstitialClicked(
                    activity,
                    module,
                    fragment,
                    it
                )
            }
        }

        /**
         * Navigation is handed to showAdThen as its block, along with a placement name and an
         * event name, instead of being run here directly.
         */
        private fun onStartHomeClicked(
            activity: MainActivity,
            fragment: SecondTutorialFragment,
            view: View
        ) {
            EventLogger.logClick("lingua_master_s3_start_home")

            activity.showAdThen("s3_start_home", "lingua_master_s3_start_home") {
                fragment.findNavController().popBackStack()
            }
        }

        /**
         * Same pattern as home: it logs the click, then passes showInterstitialThenOpen to
         * showAdThen as its block.
         */
        private fun onStartInterstitialClicked(
            activity: MainActivity,
            module: TutorialModule,
            fragment: SecondTutorialFragment,
            view: View
        ) {
            EventLogger.logClick("lingua_master_s3_start_inters")

            activity.showAdThen("s3_start_inters", "lingua_master_s3_start_inters") {
                showInterstitialThenOpen(module, activity, fragment)
            }
        }

        /**
         * Only calls module.launch; any ad shown before it comes from the caller's showAdThen.
         */
        private fun showInterstitialThenOpen(
            module: TutorialModule,
            activity: MainActivity,
            fragment: SecondTutorialFragment
        ) {
            module.launch(
                activity,
                activity.configKeys,
                fragment.findNavController()
            )
        }
    }

    /**
     * Sets no listeners. The buttons are wired later in setupButtons and stay inactive until that
     * runs.
     */
    override fun bindViews(): FragmentTutorialSecondBinding? {
        return binding
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        EventLogger.logScreen("lingua_master_s3_second_screen")

        // getPref may return null, in which case the safe-call chain skips the write; apply saves
        // without blocking.
        module?.let { model ->
            CoreSharedPreferences.getPref()?.edit()?.putInt("KEY_NEXT_TUTORIAL", model.nextTutorial)
                ?.apply()

            binding?.apply {
                txtTitle.setText(model.secondTitle)
                txtDesc.setText(model.secondDescription)

                imgTop.setImageDrawable(getDrawable(root.context, model.topImage))
                imgBackground.setImageResource(model.backgroundImage)

                txtTitle.setTextColor(getColor(root.context, model.textColor))
                txtDesc.setTextColor(getColor(root.context, model.textColor))
            }

            // Copying into a local val lets the `is MainActivity` check smart-cast it. When
            // hosted elsewhere, setupButtons never runs. homeImage then keeps its
            // layout visibility, and nextButton gets no listener.
            val activity = activity
            if (activity.isConnected() && activity is MainActivity) {
                AdUnitId("app_lovin_interstitial_id").showInterstitial(
                    activity,
                    viewLifecycleOwner,
                    "module_inters_enable"
                ) {
                    // Inside the callback, this is the fragment, passed along with the smart-cast
                    // activity.
                    setupButtons(this, activity, model)
                }
            } else if (activity is MainActivity) {
                // Offline, the buttons are wired at once, with no interstitial.
                setupButtons(this, activity, model)
            }
        }
    }
}
