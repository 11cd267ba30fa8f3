/*
 * Carries eight string settings for an AI teacher and moves them between an Android Bundle and the
 * "AI_TEACHER" SharedPreferences file; it also formats them as one line. Bundle keys are the bare
 * property names, while preference keys carry an "AI_TEACHER." prefix. A payload written by
 * saveToPrefs can be read back by fromPrefs, which rebuilds it only when all eight keys are
 * present.
 */
package app.teacher

import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import java.util.Locale

data class AiPayload(
    val nativeLang: String,
    val targetLang: String,
    val category: String,
    val time: String,
    val level: String,
    val ageRange: String,
    val occupation: String,
    val name: String
) {
    companion object AiPayloadFactory {
        /**
         * A missing key, or one mapped to null, becomes an empty string, so a Bundle with no
         * extras still yields a payload.
         */
        fun fromBundle(bundle: Bundle): AiPayload {
            return AiPayload(
                nativeLang = bundle.getString("nativeLang", ""),
                targetLang = bundle.getString("targetLang", ""),
                category = bundle.getString("category", ""),
                time = bundle.getString("time", ""),
                level = bundle.getString("level", ""),
                ageRange = bundle.getString("ageRange", ""),
                occupation = bundle.getString("occupation", ""),
                name = bundle.getString("name", "")
            )
        }

        /**
         * Each elvis returns null as soon as one of the eight keys is absent, so a partly saved
         * set counts as nothing saved.
         */
        fun fromPrefs(context: Context): AiPayload? {
            val prefs = context.getSharedPreferences("AI_TEACHER", Context.MODE_PRIVATE)
            return AiPayload(
                nativeLang = prefs.getString("AI_TEACHER.NATIVE_LANG", null) ?: return null,
                targetLang = prefs.getString("AI_TEACHER.TARGET_LANG", null) ?: return null,
                category = prefs.getString("AI_TEACHER.CATEGORY", null) ?: return null,
                time = prefs.getString("AI_TEACHER.TIME", null) ?: return null,
                level = prefs.getString("AI_TEACHER.LEVEL", null) ?: return null,
                ageRange = prefs.getString("AI_TEACHER.AGE_RANGE", null) ?: return null,
                occupation = prefs.getString("AI_TEACHER.OCCUPATION", null) ?: return null,
                name = prefs.getString("AI_TEACHER.NAME", null) ?: return null
            )
        }
    }

    /**
     * Keys match fromBundle exactly, so fromBundle(p.toBundle()) equals p.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("nativeLang", nativeLang)
            putString("targetLang", targetLang)
            putString("category", category)
            putString("time", time)
            putString("level", level)
            putString("ageRange", ageRange)
            putString("occupation", occupation)
            putString("name", name)
        }
    }

    /**
     * Both language names are rendered in the native language's own locale; for example,
     * nativeLang "de" and targetLang "en" give "Deutsch, Englisch, …".
     */
    fun describe(): String {
        val locale = Locale.forLanguageTag(nativeLang)
        val nativeName = locale.getDisplayLanguage(locale)
        val targetName = Locale.forLanguageTag(targetLang).getDisplayLanguage(locale)
        return "$nativeName, $targetName, $category, $time, $level, $ageRange, $occupation, $name"
    }

    fun saveToPrefs(context: Context) {
        // commit = true writes synchronously, so a fromPrefs call right after this returns sees
        // all eight values.
        context.getSharedPreferences("AI_TEACHER", Context.MODE_PRIVATE).edit(commit = true) {
            putString("AI_TEACHER.NATIVE_LANG", nativeLang)
            putString("AI_TEACHER.TARGET_LANG", targetLang)
            putString("AI_TEACHER.CATEGORY", category)
            putString("AI_TEACHER.TIME", time)
            putString("AI_TEACHER.LEVEL", level)
            putString("AI_TEACHER.AGE_RANGE", ageRange)
            putString("AI_TEACHER.OCCUPATION", occupation)
            putString("AI_TEACHER.NAME", name)
        }
    }
}
