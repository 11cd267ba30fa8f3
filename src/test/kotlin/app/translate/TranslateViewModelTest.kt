/*
 * Checks TranslateViewModel in two ways: the suspend translateText call for single lesson strings,
 * and the live chain where setting the source language, target language and input text makes
 * resultMediator publish a translation. The first test needs no looper work because runBlocking
 * waits for the suspend result. The second idles Robolectric's main looper by hand so queued
 * main-thread work runs, and it polls until a result arrives or 20 seconds pass.
 */
package app.translate

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Translation through the ML Kit stand-in: lesson titles and the live translate box. */
@RunWith(RobolectricTestRunner::class)
class TranslateViewModelTest {
    private val viewModel = TranslateViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun lessonTextIsTranslatedFromEnglishAndUntranslatableTextComesBackAsItIs() = runBlocking {
        assertEquals("Buenos días", viewModel.translateText("Good morning", "es"))
        // No model for English to Japanese: the text is kept.
        assertEquals("Good morning", viewModel.translateText("Good morning", "ja"))
    }

    @Test
    fun liveTranslationFollowsTheInputAndLanguages() {
        // An active observer is needed because a MediatorLiveData listens to its sources only
        // while observed; without one the value would stay null.
        viewModel.resultMediator.observeForever { }
        viewModel.sourceLanguageCode.value = TranslateViewModel.Language("es")
        viewModel.targetLanguage.value = TranslateViewModel.Language("en")
        viewModel.inputText.value = "Buenos días, amigo"

        val deadline = System.currentTimeMillis() + 20_000
        while (viewModel.resultMediator.value == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // If the deadline passed with no result, the !! fails here with a NullPointerException
        // rather than a misleading assertion.
        val result = viewModel.resultMediator.value!!
        assertNull(result.exception)
        assertEquals("Good morning, fellow", result.text)
        // Idles once more so main-thread work queued after the result runs before suggestions is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("downloaded models listed", viewModel.suggestions.value.orEmpty().containsAll(listOf("en", "es")))
    }
}
