/*
 * Keeps the user's selected goal id and native and learn language codes in a Preferences DataStore
 * file, exposing each as a Flow and writing each through a suspending setter. One shared instance
 * comes from getInstance; the local store, database and DAO open lazily on first use and are
 * handed to callers or to a new ScenarioLoader.
 */
package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.goal.GoalDao
import app.local.LocalStore
import com.ads.library.ailearnlanguage.data.local.ScenarioDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import scenario.ScenarioLoader

class GoalPreferences(
    appContext: Context
) {
    val localStore: LocalStore by lazy {
        LocalStore.getInstance(appContext)
    }

    /**
     * The database is opened only when progressDao is first read.
     */
    private val database: ScenarioDatabase by lazy {
        ScenarioDatabase.getDatabase(appContext)
    }

    val progressDao: GoalDao by lazy {
        database.scenarioDao()
    }

    // Preferences DataStore backed by the "goal_prefs" file
    private val Context.aiLearnLanguageDataStore: DataStore<Preferences> by preferencesDataStore(name = "goal_prefs")

    /**
     * Read once at construction, so every flow and setter works on the same DataStore.
     */
    private val dataStore = appContext.aiLearnLanguageDataStore

    companion object {
        private val SELECTED_GOAL_ID_KEY = longPreferencesKey("selected_goal_id")

        private val SELECTED_NATIVE_LANG_CODE_KEY = stringPreferencesKey("selected_native_lang_code")

        private val SELECTED_LEARN_LANG_CODE_KEY = stringPreferencesKey("selected_learn_lang_code")


        @Volatile
        private var INSTANCE: GoalPreferences? = null

        /**
         * The volatile read skips the lock once an instance exists; keeping only the application
         * context holds no Activity alive.
         */
        fun getInstance(context: Context): GoalPreferences {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: GoalPreferences(context.applicationContext).also { INSTANCE = it }
            }
        }
    }

    /**
     * Emits null until setGoalId has run, and re-emits on every write to any key in the file.
     */
    val goalIdFlow: Flow<Long?> = dataStore.data.map { prefs ->
        prefs[SELECTED_GOAL_ID_KEY]
    }


    val nativeLangFlow: Flow<String?> = dataStore.data.map { prefs ->
        prefs[SELECTED_NATIVE_LANG_CODE_KEY]
    }

    val learnLangFlow: Flow<String?> = dataStore.data.map { prefs ->
        prefs[SELECTED_LEARN_LANG_CODE_KEY]
    }

    /**
     * Each call builds a new ScenarioLoader sharing this instance's localStore.
     */
    fun createRepository(): ScenarioLoader =
        ScenarioLoader(localStore, this)


    /**
     * Suspends until the edit is written; a later call replaces the stored value.
     */
    suspend fun setGoalId(goalId: Long) {
        dataStore.edit { prefs ->
            prefs[SELECTED_GOAL_ID_KEY] = goalId
        }
    }

    suspend fun setLearnLangCode(code: String) {
        dataStore.edit { prefs ->
            prefs[SELECTED_LEARN_LANG_CODE_KEY] = code
        }
    }

    suspend fun setNativeLangCode(code: String) {
        dataStore.edit { prefs ->
            prefs[SELECTED_NATIVE_LANG_CODE_KEY] = code
        }
    }
}
