/*
 * Keeps the user's native and target language in a private preferences file and publishes them as
 * a state flow. Both values are read with defaults that are written back on first use. Any change
 * to selectedNative or selectedLearning in the shared app preferences is copied into this file and
 * the flow. Callers can observe the pair or either half, check and record language pack versions,
 * and map a language to a drawable.
 */
package app.onboarding2

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import dao.WordDao
import app.res.R
import com.helper.ads.library.core.utils.CoreSharedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.Locale

class LanguagePreferences(applicationContext: Context, val wordsDao: WordDao) {

    /**
     * Must stay declared above selectedLanguages, whose initializer already reads it through
     * getNativeLanguage and getTargetLanguage.
     */
    private val prefs: SharedPreferences = applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * The initial pair comes from this file alone; init may overwrite it at once from the shared
     * app preferences.
     */
    private val selectedLanguages = MutableStateFlow(SelectedLanguages(getNativeLanguage(), getTargetLanguage()))
    /**
     * Emits the whole SelectedLanguages pair, not a single locale. As a StateFlow it gives each
     * new collector the current pair and skips a value equal to the last one.
     */
    val targetLanguageFlow = selectedLanguages.asStateFlow()
    /**
     * Both derived flows emit on every pair change, so a change of only the target also re-emits
     * the unchanged native locale, and vice versa.
     */
    val nativeLanguageFlow: Flow<Locale> = NativeLanguageFlow(selectedLanguages)
    val targetLanguageStateFlow: Flow<Locale> = TargetLanguageFlow(selectedLanguages)

    /**
     * The language sheet and the lesson screens keep the choice in the app's preferences
     * (selectedNative / selectedLearning); it is taken over here, at start and on each change, so
     * the vocabulary screens follow the same languages. Held in a field: the preferences keep
     * listeners weakly.
     */
    private val choiceListener = SharedPreferences.OnSharedPreferenceChangeListener { shared, key ->
        if (key == KEY_SELECTED_NATIVE || key == KEY_SELECTED_LEARNING) adoptChoice(shared)
    }

    init {
        // Without the shared app preferences nothing is adopted and no listener is registered, so
        // the pair stays as read from this file.
        CoreSharedPreferences.pref?.let {
            adoptChoice(it)
            it.registerOnSharedPreferenceChangeListener(choiceListener)
        }
    }

    private fun adoptChoice(shared: SharedPreferences) {
        // A missing or unsupported code keeps the stored value; for example, selectedNative "xx"
        // with stored native "de" leaves the native language as "de".
        val native = parseLocale(shared.getString(KEY_SELECTED_NATIVE, null)) ?: getNativeLanguage()
        val target = parseLocale(shared.getString(KEY_SELECTED_LEARNING, null)) ?: getTargetLanguage()
        // Written to this file before the flow is updated, so a collector reacting to the new pair
        // reads the same values through the getters.
        prefs.edit {
            putString(PREF_KEY_NATIVE_LANGUAGE, native.language)
            putString(PREF_KEY_TARGET_LANGUAGE, target.language)
        }
        selectedLanguages.value = SelectedLanguages(native, target)
    }

    val cacheVersion: String
        get() {
            return "v3"
        }

    fun getNativeLanguage(): Locale {
        // Only codes accepted by parseLocale are used. An unsupported device language such as "sv"
        // falls back to English, and the result is saved so later calls skip detection.
        return prefs.getString(PREF_KEY_NATIVE_LANGUAGE, null)?.let{parseLocale(it)} ?: run {
            // Detect the device's language
            val deviceLang = parseLocale(Locale.getDefault().language) ?: Locale("en")

            // Save the detected language in prefs
            prefs.edit {
                putString(PREF_KEY_NATIVE_LANGUAGE, deviceLang.language)
            }

            return deviceLang
        }
    }

    /**
     * Pack versions are keyed per language, as the prefix plus a code such as "de". An unset key
     * reads null, so the check stays false until setLanguagePackVersion stores exactly the same
     * string.
     */
    fun isLanguagePackReady(lang: Locale, version: String) = prefs.getString(PREF_KEY_LANGUAGE_PACKAGE + lang.language, null) == version
    fun setLanguagePackVersion(lang: Locale, version: String) {
        prefs.edit { putString(PREF_KEY_LANGUAGE_PACKAGE + lang.language, version) }
    }

    /**
     * Calls getNativeLanguage when no target is stored, which may itself save a detected native
     * language. For example, native "en" gives target "es" and native "hi" gives "en", saved under
     * both target keys.
     */
    fun getTargetLanguage(): Locale = with(prefs) {
        getString(PREF_KEY_TARGET_LANGUAGE, null)
            ?.let(::parseLocale)
            // If the desired language is found, return that
            ?: let {
                // Otherwise default to Spanish for English speakers and to English for everyone else
                val nativeLang = getNativeLanguage()

                (if (nativeLang.language == "en") Locale("es") else Locale("en")).also { lang ->
                    edit {
                        putString(PREF_KEY_TARGET_LANGUAGE, lang.language)
                        putString(PREF_KEY_TARGET_LANGUAGES, lang.language)
                    }
                }
            }
    }

    data class SelectedLanguages(val nativeLanguage: Locale, val targetLanguage: Locale)

    /**
     * Like NativeLanguageFlow, this never completes on its own because its source is the pair
     * StateFlow; collection ends only with cancellation.
     */
    private class TargetLanguageFlow(private val source: Flow<SelectedLanguages>) : Flow<Locale> {
        override suspend fun collect(collector: FlowCollector<Locale>) {
            source.collect { value -> collector.emit(value.targetLanguage) }
        }
    }

    private class NativeLanguageFlow(private val source: Flow<SelectedLanguages>) : Flow<Locale> {
        override suspend fun collect(collector: FlowCollector<Locale>) {
            source.collect { value -> collector.emit(value.nativeLanguage) }
        }
    }

    companion object {
        private const val PREFS_NAME = "language_shared_pref"
        private const val PREF_KEY_NATIVE_LANGUAGE = "language_pref_native_language"
        private const val PREF_KEY_TARGET_LANGUAGE = "language_pref_target_language"
        private const val PREF_KEY_LANGUAGE_PACKAGE = "language_pref_language_pack__"
        private const val PREF_KEY_TARGET_LANGUAGES = "language_pref_target_languages"
        private const val KEY_SELECTED_NATIVE = "selectedNative"
        private const val KEY_SELECTED_LEARNING = "selectedLearning"

        fun parseLocale(it: String?): Locale? {
            // Matches exactly against the list: null, upper case or a region form like "en-US" all
            // give null.
            return if (it in "en;ar;az;bho;bn;de;el;es;fa;fil;fr;gu;ha;hi;in;it;iw;ja;jv;ka;kk;km;kn;ko;mai;ml;mn;mr;ms;my;nl;or;pa;pl;ps;pt;ro;ru;sd;sr;sw;ta;te;th;tl;tr;uk;ur;uz;vi;yo;zh".split(
                    ";"
                )) Locale(it!!) else null
        }

        fun getLanguageLabelRes(it: Locale): Int {
            // Unlisted codes fall back to the English drawable, and several codes share one; for
            // example, "mai", "in" and "or" all map to R.drawable.hi.
            return when (it.language) {
                "en" -> R.drawable.en
                "es" -> R.drawable.es
                "hi" -> R.drawable.hi
                "mai" -> R.drawable.hi
                "bho" -> R.drawable.bh
                "fil" -> R.drawable.fil
                "in" -> R.drawable.hi
                "pt" -> R.drawable.pt
                "sd" -> R.drawable.sd
                "ta" -> R.drawable.ta
                "sw" -> R.drawable.sw
                "it" -> R.drawable.it
                "zh" -> R.drawable.zh
                "bn" -> R.drawable.bn
                "tl" -> R.drawable.tl
                "km" -> R.drawable.km
                "kn" -> R.drawable.kn
                "ur" -> R.drawable.ur
                "yo" -> R.drawable.ng
                "te" -> R.drawable.te
                "az" -> R.drawable.az
                "fa" -> R.drawable.fa
                "fr" -> R.drawable.fr
                "my" -> R.drawable.my
                "de" -> R.drawable.de
                "th" -> R.drawable.th
                "mr" -> R.drawable.mr
                "tr" -> R.drawable.tr
                "ru" -> R.drawable.ru
                "ml" -> R.drawable.ml
                "uz" -> R.drawable.uz
                "ko" -> R.drawable.ko
                "ar" -> R.drawable.ar
                "gu" -> R.drawable.gu
                "ja" -> R.drawable.ja
                "nl" -> R.drawable.nl
                "sr" -> R.drawable.sr
                "jv" -> R.drawable.jv
                "vi" -> R.drawable.vi
                "el" -> R.drawable.el
                "ka" -> R.drawable.ka
                "kk" -> R.drawable.kk
                "mn" -> R.drawable.mn
                "pa" -> R.drawable.pa
                "or" -> R.drawable.hi
                "ms" -> R.drawable.ms
                "pl" -> R.drawable.pl
                "ps" -> R.drawable.ps
                "ro" -> R.drawable.ro
                "uk" -> R.drawable.uk
                "iw" -> R.drawable.he
                else -> R.drawable.en
            }
        }
    }

}
