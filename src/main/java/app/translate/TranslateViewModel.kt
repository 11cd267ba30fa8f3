/*
 * Holds translation state for one screen and runs on-device ML Kit translation whenever the input
 * text, the source language code or the target language changes. resultMediator observes those
 * three LiveData, and each change calls translate2. translate2 builds TranslatorOptions, takes a
 * client from a three-entry LRU cache, downloads its model if needed and translates, and
 * onTaskCompleted posts the text or the error back into resultMediator. After each non-empty
 * outcome the downloaded-model list is reloaded into suggestions. translateText is a separate
 * suspend path with its own short-lived client.
 */
package app.translate

import android.app.Application
import android.util.LruCache
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import java.util.Locale
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.tasks.await

class TranslateViewModel(application: Application) : AndroidViewModel(application) {

    var analytics: FirebaseAnalytics = Firebase.analytics
    val component = RemoteModelManager.getInstance()
    val translatorMap = HashMap<Pair<Language, Language>, Translator>()
    val translatorCache = TranslatorCache()

    val sourceLanguage = MutableLiveData<Language?>()
    /**
     * translate2 reads the source language from this field.
     */
    val sourceLanguageCode = MutableLiveData<Language?>()
    val targetLanguage = MutableLiveData<Language?>()
    val inputText = MutableLiveData<String?>()
    val pendingText = MutableLiveData<String?>()
    /**
     * As a MediatorLiveData it observes its sources, and so starts translations, only while it has
     * an active observer.
     */
    val resultMediator = MediatorLiveData<Result>()
    val suggestions = MutableLiveData<List<String>>()
    val languages = TranslateLanguage.getAllLanguages().map { Language(it) }

    /**
     * onTaskCompleted fills text on success and exception on failure, never both.
     */
    inner class Result(
            var text: String?,
            var exception: Exception?
    )

    /**
     * Equality and hashing use only code, while ordering compares display names in the default
     * locale.
     */
    class Language(val code: String) : Comparable<Language> {
        val displayName2: String
            get() = Locale(code).getDisplayName()

        fun compareByName(other: Language) =
                displayName2.compareTo(other.displayName2)

        override fun compareTo(other: Language) =
                compareByName(other)

        override fun equals(other: Any?): Boolean {
            if (other === this) {
                return true
            }
            if (other !is Language) {
                return false
            }
            return other.code == code
        }

        override fun hashCode(): Int {
            return code.hashCode()
        }

        override fun toString(): String {
            return "$code - $displayName2"
        }
    }

    /**
     * Holds at most three clients keyed by their options. A miss creates one in create, and every
     * entry that leaves the cache, through eviction, replacement or evictAll, is closed in
     * entryRemoved.
     */
    class TranslatorCache : LruCache<TranslatorOptions, Translator>(3) {
        override fun create(key: TranslatorOptions) =
                createClient(key)

        fun createClient(options: TranslatorOptions): Translator {
            return Translation.getClient(options)
        }

        override fun entryRemoved(evicted: Boolean, key: TranslatorOptions, oldValue: Translator, newValue: Translator?) =
                closeEvictedClient(evicted, key, oldValue, newValue)

        fun closeEvictedClient(evicted: Boolean, key: TranslatorOptions, oldValue: Translator, newValue: Translator?) {
            oldValue.close()
        }
    }

    /**
     * Each change starts a new translation without cancelling the previous one, so results are
     * posted in completion order.
     */
    init {
        val onDownloadLanguageComplete = OnCompleteListener<String> { onTaskCompleted(it) }

        resultMediator.addSource(inputText) {
            downloadModel(onDownloadLanguageComplete, it)
        }

        val languageObserver = Observer<Language?> {
            onLanguageSelected(onDownloadLanguageComplete, it)
        }
        resultMediator.addSource(sourceLanguageCode, languageObserver)
        resultMediator.addSource(targetLanguage, languageObserver)
        loadDownloadedModels()
    }

    private fun downloadModel(listener: OnCompleteListener<String>, text: String?) {
        translate2().addOnCompleteListener(listener)
    }
    private fun onLanguageSelected(listener: OnCompleteListener<String>, language: Language?) {
        translate2().addOnCompleteListener(listener)
    }

    /**
     * An empty result, which translate2 returns when the input or a language is absent, leaves the
     * shown result and the model list untouched.
     */
    private fun onTaskCompleted(task: Task<String>) {
        if (task.isSuccessful) {
            val translationResult = task.result
            if (translationResult.isEmpty()) {
                return
            }
            // Show translation result in the UI.
            resultMediator.value = Result(task.result, null)
        } else {
            // Show error in the UI.
            resultMediator.value = Result(null, task.exception)
        }
        // Update the list of downloaded models.
        loadDownloadedModels()
    }

    private  fun updateSuggestions(results: Set<TranslateRemoteModel>) {
        // Sorted by code: models for fr, en and de give [de, en, fr].
        suggestions.value = results.sortedBy { it.language }.map { it.language }
    }

    /**
     * Runs as the continuation of downloadModelIfNeeded. On success it looks the client up again,
     * so a client evicted during the download is recreated. Otherwise it fails with the download's
     * exception, or with an unknown-error exception when there is none.
     */
    private fun translateAfterDownload(
            options: TranslatorOptions,
            inputText: String,
            task: Task<Void>
    ): Task<String> {
        if (task.isSuccessful) {
            val translator = translatorCache.get(options)
            return translator.translate(inputText)
        }
        val exception = task.exception
        return Tasks.forException(
                exception ?: Exception(getApplication<Application>().getString(common.R.string.unknown_error))
        )
    }

    private fun loadDownloadedModels() {
        component.getDownloadedModels(TranslateRemoteModel::class.java)
                .addOnSuccessListener { updateSuggestions(it) }
    }

    /**
     * Absent input or language yields an already finished empty task, so listeners still run but
     * onTaskCompleted ignores the result.
     */
    fun translate2(): Task<String> {
        val inputText = this.inputText.value
        var sourceLanguage = sourceLanguageCode.value
        var targetLanguage = this.targetLanguage.value
        if (sourceLanguage == null || targetLanguage == null
                || inputText == null
                || inputText.isEmpty()
        ) {
            return Tasks.forResult("")
        }
        // fromLanguageTag gives null for a tag ML Kit does not support. That case completes
        // successfully with a non-empty string, which onTaskCompleted posts as result text.
        val source = TranslateLanguage.fromLanguageTag(sourceLanguage.code)
        val target = TranslateLanguage.fromLanguageTag(targetLanguage.code)
        if (source == null || target == null)
            return Tasks.forResult("language code null")
        val options = TranslatorOptions.Builder()
                .setSourceLanguage(source)
                .setTargetLanguage(target)
                .build()

        // Creates the client on a cache miss; a fourth distinct language pair evicts and closes
        // the least recently used one.
        val translator = translatorCache.get(options)

        // The model download must finish before translateAfterDownload runs, and its failure
        // becomes this task's failure.
        return translator
                .downloadModelIfNeeded()
                .continueWithTask { task ->

                    translateAfterDownload(options, inputText, task)

                }
    }

    /**
     * Translates English text into targetLang and returns the input unchanged if the download or
     * the translation throws, closing the client on every path; translateText("hello", "de") gives
     * the German text or "hello".
     */
    suspend fun translateText(text: String, targetLang: String): String {

        // The source language is always English.
        val options = TranslatorOptions.Builder()
            .setSourceLanguage("en")
            .setTargetLanguage(targetLang)
            .build()

        // This client comes from Translation.getClient directly rather than translatorCache, so the three-entry
        // limit doesn't apply to it.
        val translator = Translation.getClient(options)

        try {
            val downloadFuture = translator.downloadModelIfNeeded()
            downloadFuture.await()
        } catch (e: Exception) {
            e.printStackTrace()
            translator.close()
            return text
        }

        return try {
            translator.translate(text).await()
        } catch (e: Exception) {
            e.printStackTrace()
            return text
        } finally {
            translator.close()
        }
    }

    /**
     * evictAll passes each cached client through entryRemoved, which closes it.
     */
    override fun onCleared() {
        super.onCleared()
        translatorCache.evictAll()
    }

    companion object

}
