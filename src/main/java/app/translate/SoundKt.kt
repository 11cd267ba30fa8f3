/*
 * Plays a bundled answer sound through a new MediaPlayer on each call; both functions run
 * identical steps on different asset files. The descriptor is opened, given to the player and
 * closed, then the player is prepared synchronously, started, and freed by its completion
 * listener; an IOException is only printed.
 */
package app.translate

import android.content.Context
import android.media.MediaPlayer
import java.io.IOException

fun Context.playCorrectSound() {
    val assetManager = assets
    try {
        val descriptor = assetManager.openFd("correct_answer.mp3")
        val player = MediaPlayer()
        player.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
        descriptor.close()
        // prepare blocks the calling thread until playback can start.
        player.prepare()
        player.start()

        player.setOnCompletionListener { mp ->
            mp.release()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

fun Context.playWrongSound() {
    val assetManager = assets
    try {
        val descriptor = assetManager.openFd("wrong_answer.mp3")
        val player = MediaPlayer()
        player.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
        descriptor.close()
        player.prepare()
        player.start()

        player.setOnCompletionListener { mp ->
            mp.release()
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
