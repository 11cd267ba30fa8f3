/*
 * Moves a word highlight along with audio playback. While the player is playing, it checks every
 * 50 ms how far through the clip the position is, maps that to a word index, and highlights the
 * word when the index changes. The loop ends when playback stops, and then the spans are cleared.
 */
package lib.module.languagevideobook.presentation.book

import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.delay

internal suspend fun ZenreLinFragment.highlightLoop(
    player: ExoPlayer,
    duration: Long,
    wordCount: Int
) {
    try {
        while (player.isPlaying) {
            val currentPosition = player.currentPosition
            val progress = currentPosition.toFloat() / duration.toFloat()
            // For example, 3,000 of 10,000 ms with 20 words gives index 6.
            val newIndex = (progress * wordCount).toInt()
                .coerceIn(0, wordTokens.size - 1)

            if (newIndex != highlightedIndex) {
                highlightedIndex
                highlightedIndex = newIndex

                if (newIndex < wordTokens.size) {
                    val word = wordTokens[newIndex]
                    highlightWord(word)
                }
            }

            delay(50)
        }
        clearSpansOnStop()
    } catch (e: Exception) {
        Log.e("BookFragment", "Word highlighting hatası: ${e.message}")
    }
}
