/*
 * Hosts a tutorial pager that the user cannot swipe, with its pages built from the moduleInfo
 * navigation argument. The page shown changes only through a fragment result under
 * KEY_CURRENT_ITEM_RESULT. Back presses may be swallowed while the view exists. onViewCreated
 * wires up both behaviours each time a view is made, and the result listener removes itself after
 * its first result.
 */
package com.zalneria.tutor.speakfluently.ui.hometutorial

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import base.BindingFragment
import app.binding.HomeTutorialBinding as FragmentHomeTutorialBinding
import tutorial.HomeTutorialFragmentArgs
import tutorial.TutorialPagerAdapter
import app.navigation.NetworkChecker

class HomeTutorialFragment : BindingFragment<FragmentHomeTutorialBinding>(FragmentHomeTutorialBinding::inflate) {

    private val viewModel by navArgs<HomeTutorialFragmentArgs>()

    override fun bindViews(): FragmentHomeTutorialBinding? {
        val binding = binding ?: return null
        // Swiping is turned off so pages change only through the fragment result. With
        // isSaveEnabled false, the pager does not save and restore its own page state.
        this.binding?.pager?.apply {
            isUserInputEnabled = false
            isSaveEnabled = false
        }
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (binding?.pager?.adapter == null) {

            binding?.pager?.adapter = TutorialPagerAdapter(
                parentFragmentManager,
                viewLifecycleOwner.lifecycle,
                viewModel.moduleInfo,
            )
        }

        // Clearing first leaves a single listener for the key when the view is recreated.
        clearFragmentResultListener("KEY_CURRENT_ITEM_RESULT")
        setFragmentResultListener("KEY_CURRENT_ITEM_RESULT") { requestKey, bundle ->
            handleCurrentItemResult(requestKey, bundle)
        }

        val activity = activity

        // The callback is added only when both checks pass. It is tied to viewLifecycleOwner, so
        // it is removed when the view is destroyed.
        if (NetworkChecker.isNetworkAvailable(activity) && activity is AppCompatActivity) {
            val backPressedCallback =
                HomeTutorialBackPressedCallback()
            activity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                backPressedCallback,
            )
        }
    }

    private fun handleCurrentItemResult(requestKey: String, bundle: Bundle) {
        if (requestKey == "KEY_CURRENT_ITEM_RESULT") {
            // getInt yields 0 when the key is absent, which sends the pager to its first page.
            binding?.pager?.currentItem = bundle.getInt("KEY_CURRENT_ITEM_RESULT")
        }
        clearFragmentResultListener("KEY_CURRENT_ITEM_RESULT")
    }

    class HomeTutorialBackPressedCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Do nothing to disable back navigation
        }
    }

}
