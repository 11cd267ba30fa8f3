/*
 * Checks that the view model holds a target language and a source language, opening the activity's
 * language dialog for the first missing one and returning. Once both are set, it observes the
 * speech reset event to reapply rate and locale on the speech engine. It then launches rate
 * collection in the activity's lifecycle scope.
 */
package lib.module.languagevideobook

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Ensures source/target languages are configured, prompting via the language dialog when needed.
 */
internal class LanguageSetupTask(
    private val activity: ZenreLinMainActivity,
) {
    suspend fun run() {
        val vm = activity.bookViewModel
        if (vm.getTargetLanguage().isNullOrEmpty()) {
            // Target is checked first, so when both languages are empty only the target dialog is
            // shown.
            showLanguageDialog(ZenreLinMainActivity.LanguageTarget.TARGET)
            return
        }
        if (vm.getSourceLanguage().isNullOrEmpty()) {
            showLanguageDialog(ZenreLinMainActivity.LanguageTarget.SOURCE)
            return
        }
        // The source language is read again here, and no observer is registered if it now returns
        // null.
        vm.getSourceLanguage()?.let { lang ->
            // Reset the speech settings whenever the observed value changes.
            vm.speechResetEvent.observe(
                activity,
                LiveDataObserver { applyLanguage(activity, lang) },
            )
        }
        // collectRates suspends while it collects the flow, so it runs in its own coroutine tied
        // to the activity's lifecycle.
        activity.lifecycleScope.launch {
            RateCollector(activity).collectRates()
        }
    }

    private fun showLanguageDialog(target: ZenreLinMainActivity.LanguageTarget) {
        // Records which language the dialog is for before it is shown.
        activity.currentTarget = target
        activity.languageDialog.setTitle(target.title())
        activity.languageDialog.show()
    }

    companion object {

        fun applyLanguage(activity: ZenreLinMainActivity, lang: String): Unit = applyLanguageSettings(activity, lang)
        private fun applyLanguageSettings(activity: ZenreLinMainActivity, lang: String) {
            // The rate comes from fontScaleFlow's current value, and stop halts speech before the
            // locale is switched. Each call is skipped when speech is null.
            activity.speech?.setSpeechRate(activity.bookViewModel.fontScaleFlow.value)
            activity.speech?.stop()
            activity.speech?.setLanguage(Locale(lang))
        }
    }
}
