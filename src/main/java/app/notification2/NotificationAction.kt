/*
 * Maps each notification entry to the screen it opens when clicked, with each object passing one
 * string as both its eventName and its analyticsName. A caller supplies a Context, ConfigKeys and
 * optional native and learn language codes to handleClick. Each handler first casts the Context to
 * the activity type its target needs, and returns without doing anything if the cast fails, so a
 * non-activity Context never navigates. Null language codes fall back to "en" wherever a handler
 * uses them.
 */
package app.notification2

import android.content.Context
import com.ads.library.ailearnlanguage.ui.main.AiLearnLanguageMainActivity
import com.helper.ads.library.core.utils.ConfigKeys
import com.zalneria.tutor.speakfluently.ui.paywall.CustomPaywall
import com.library.module.dalridex.ui.survey.SurveyActivity
import lib.module.languagereadingmodule.LanguageReadingMainActivity
import lib.module.languagevideobook.ZenreLinMainActivity
import java.util.Locale

/**
 * Sealed, so the set of actions is closed to the objects below, and a `when` over
 * NotificationAction can be exhaustive.
 */
internal sealed class NotificationAction(
    val eventName: String,
    val analyticsName: String
) {

    data object PelveTec :
        NotificationAction("notif_listening_practice_click", "notif_listening_practice_click") {
        override fun handleClick(
            context: Context,
            configKeys: ConfigKeys,
            nativeLanguage: String?,
            learnLanguage: String?
        ) {
            // Needs an AppCompatActivity rather than any Activity, so a plain Activity host makes
            // this click do nothing.
            val activity = context as? androidx.appcompat.app.AppCompatActivity ?: return
            com.obvara.pelvetec.ui.main.PelveTecActivity.start(
                activity = activity,
                targetLang = learnLanguage ?: "en",
                configKeys = configKeys
            )
        }
    }

    data object ReadingBook :
        NotificationAction("notif_reading_book_click", "notif_reading_book_click") {
        override fun handleClick(
            context: Context,
            configKeys: ConfigKeys,
            nativeLanguage: String?,
            learnLanguage: String?
        ) {
            // Any Activity is accepted here, unlike the AppCompatActivity check used by PelveTec
            // and DalriDex.
            val activity = context as? android.app.Activity ?: return
            LanguageReadingMainActivity.start(
                activity = activity,
                configKeys = configKeys,
                nativeLang = Locale.forLanguageTag(nativeLanguage ?: "en").language,
                learnLang = Locale.forLanguageTag(learnLanguage ?: "en").language
            )
        }
    }

    data object MovieScene :
        NotificationAction("notif_movie_scene_click", "notif_movie_scene_click") {
        override fun handleClick(
            context: Context,
            configKeys: ConfigKeys,
            nativeLanguage: String?,
            learnLanguage: String?
        ) {
            val activity = context as? android.app.Activity ?: return
            ZenreLinMainActivity.start(
                activity = activity,
                configKeys = configKeys,
                nativeLang = Locale.forLanguageTag(nativeLanguage ?: "en").language,
                learnLang = Locale.forLanguageTag("en").language
            )
        }
    }

    data object LanguagePractice :
        NotificationAction("notif_language_practice_click", "notif_language_practice_click") {
        override fun handleClick(
            context: Context,
            configKeys: ConfigKeys,
            nativeLanguage: String?,
            learnLanguage: String?
        ) {
            // Only this specific MainActivity type passes the cast, so this action is a no-op when
            // hosted by any other activity.
            val activity = context as? com.zalneria.tutor.speakfluently.MainActivity ?: return
            AiLearnLanguageMainActivity.start(
                activity = activity,
                configKeys = configKeys,
                adaptyPlacementId = "adapty_placement_id",
                customPaywallClass = CustomPaywall::class.java
            )
        }
    }

    data object DalriDex : NotificationAction("notif_ai_teacher_click", "notif_ai_teacher_click") {
        override fun handleClick(
            context: Context,
            configKeys: ConfigKeys,
            nativeLanguage: String?,
            learnLanguage: String?
        ) {
            val activity = context as? androidx.appcompat.app.AppCompatActivity ?: return
            // Only the activity and configKeys are passed, so the language arguments have no
            // effect on this screen.
            SurveyActivity.start(activity, configKeys)
        }
    }

    data object ConversationPractice :
        NotificationAction("notif_conversation_practice_click", "notif_conversation_practice_click") {
        override fun handleClick(
            context: Context,
            configKeys: ConfigKeys,
            nativeLanguage: String?,
            learnLanguage: String?
        ) {
            val activity = context as? android.app.Activity ?: return
            // Each click opens a random conversation topic, in the user's learn language.
            com.velberel.module.libraryconversationlingo.ConversationLingo.start(
                activity = activity,
                configKeys = configKeys,
                categoryName = com.velberel.module.libraryconversationlingo.ConversationLingo.randomCategory(),
                langCode = learnLanguage ?: "en"
            )
        }
    }

    /**
     * Returns nothing, and a context of the wrong type ends the call silently, so callers cannot
     * tell whether navigation happened.
     */
    abstract fun handleClick(
        context: Context,
        configKeys: ConfigKeys,
        nativeLanguage: String?,
        learnLanguage: String?
    )
}
