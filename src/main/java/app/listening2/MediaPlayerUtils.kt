/*
 * Plays a raw resource through a given MediaPlayer inside the fragment's view lifecycle scope and
 * suspends until playback ends. It then clears the completion listener, and stops the player if
 * the coroutine was cancelled or failed.
 */
package app.listening2

import android.media.MediaPlayer
import androidx.annotation.RawRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun MediaPlayer.awaitCompletion() = suspendCancellableCoroutine<Unit> { continuation ->
    setOnCompletionListener { continuation.resume(Unit) }
    start()
}

fun Fragment.playRawResource(mp: MediaPlayer, @RawRes rawResId: Int) {
    viewLifecycleOwner.lifecycleScope.launch {
        resources.openRawResourceFd(rawResId).use {
            mp.reset()
            mp.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            mp.prepare()
            mp.awaitCompletion()
        }
    }.invokeOnCompletion { releasePlayer(mp, it) }
}

fun releasePlayer(mp: MediaPlayer, cause: Throwable?) {
    mp.apply {
        setOnCompletionListener(null)
        if (cause != null) {
            stop()
        }
    }
}
