/*
 * Shows the splash screen and decides where the user goes next. If stored goals already exist, it
 * waits until at least one second has passed since the check began, then navigates home once the
 * view is resumed. Otherwise it hides the loading indicator and shows a get-started button that
 * leads to the language picker. Meanwhile a window-insets listener lifts that button above the
 * navigation bar or keyboard by adding the taller inset to the bottom margin captured from the
 * layout.
 */
package com.ads.library.ailearnlanguage.ui.splash

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.base.BaseFragment
import app.navigation.safeNavigateTo
import app.prefs.GoalPreferences
import app.learn.binding.SplashFragmentBinding as AiLearnLanguageFragmentSplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : BaseFragment<AiLearnLanguageFragmentSplashBinding>(AiLearnLanguageFragmentSplashBinding::inflate) {

    /**
     * Base bottom margin from the layout, so each insets pass adds to it instead of to an already
     * raised margin; it stays null when the params are not ConstraintLayout params.
     */
    private var originalBottomMargin: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 1. Capture original margin once
        binding?.let { splashBinding ->
            val params = splashBinding.getStarted.layoutParams as? ConstraintLayout.LayoutParams
            originalBottomMargin = params?.bottomMargin

            ViewCompat.setOnApplyWindowInsetsListener(splashBinding.root) { _, windowInsets ->
                val navigationBars = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                val ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime())

                // Takes whichever inset is taller, for example a 48 px navigation bar with a
                // closed keyboard gives 48, and an open 300 px keyboard gives 300.
                val bottomPadding = kotlin.math.max(navigationBars.bottom, ime.bottom)
                // The root's bottom padding is zeroed so the inset is applied only through the
                // button margin and not twice.
                splashBinding.root.setPadding(
                    splashBinding.root.paddingLeft,
                    splashBinding.root.paddingTop,
                    splashBinding.root.paddingRight,
                    0
                )

                // 2. Use nullable Int (params can be null)
                val originalMargin = originalBottomMargin ?: 0
                val params = splashBinding.getStarted.layoutParams as? ConstraintLayout.LayoutParams
                // Example: a layout margin of 16 with a 48 inset gives 64.
                params?.bottomMargin = originalMargin + bottomPadding
                // Assigning the params back requests a new layout so the changed margin takes
                // effect.
                splashBinding.getStarted.layoutParams = params

                // The insets are returned unconsumed, so child views still receive them.
                windowInsets
            }

            // Asks for an insets pass now, so the listener runs for the current window.
            ViewCompat.requestApplyInsets(splashBinding.root)
        }

        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            val startTime = System.currentTimeMillis()
            val context = view.context
            val hasSelectedGoal = GoalPreferences.getInstance(context).progressDao.hasGoals()

            if (hasSelectedGoal) {
                val elapsedTime = System.currentTimeMillis() - startTime
                // Example: a query taking 300 ms leaves a 700 ms wait, and one taking over 1000 ms
                // gives no wait.
                val remainingTime = 1000L - elapsedTime

                if (remainingTime > 0) {
                    delay(remainingTime)
                }

                // Navigation runs only once the lifecycle is at least resumed, so it waits while
                // the screen is in the background.
                viewLifecycleOwner.lifecycle.withResumed {
                    safeNavigateTo(SplashNavigation) {
                        homeDestination()
                    }
                }
            } else {
                // Access binding only when needed
                binding?.let {
                    it.loading.visibility = View.GONE
                    it.getStarted.visibility = View.VISIBLE
                    it.getStarted.setOnClickListener {
                        safeNavigateTo(SplashNavigation) {
                            languagePickerDestination()
                        }
                    }
                }
            }
        }
    }
}
