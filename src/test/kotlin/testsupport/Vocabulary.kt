package testsupport

import com.helper.ads.library.core.utils.CoreSharedPreferences
import di.DatabaseModule
import org.robolectric.RuntimeEnvironment

/** Saves the native and learning languages under the keys the language screens write. */
fun chooseLanguages(native: String, learning: String) {
    CoreSharedPreferences.tryInit(RuntimeEnvironment.getApplication())
    CoreSharedPreferences.pref.edit().putString("selectedNative", native).putString("selectedLearning", learning).commit()
}

/** The words DAO as the app's DatabaseModule provides it. */
fun wordsDao() = DatabaseModule().let { it.provideWordsDao(it.provideDatabase(RuntimeEnvironment.getApplication())) }
