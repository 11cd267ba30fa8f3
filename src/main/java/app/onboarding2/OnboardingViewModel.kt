package app.onboarding2

import androidx.lifecycle.ViewModel

/** Onboarding's view model in the graph; the onboarding pages keep no state of their own. */
class OnboardingViewModel : ViewModel()
