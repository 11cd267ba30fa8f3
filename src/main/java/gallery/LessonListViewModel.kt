package gallery

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.zalneria.tutor.speakfluently.utils.retroapi.ApiService
import com.zalneria.tutor.speakfluently.utils.retroapi.Word
import java.io.File
import java.io.FileReader
import java.io.IOException

/**
 * The lesson list's words: Home downloads each language's word file once (filesDir/word_<lang>),
 * this reads it back.
 */
class LessonListViewModel(private val apiService: ApiService) : ViewModel() {

    /** The words in the file, or null when it is missing or unreadable. */
    fun loadWords(context: Context, fileName: String): List<Word>? {
        val file = File(context.filesDir, fileName)
        if (!file.exists()) return null
        return try {
            FileReader(file).use { reader ->
                Gson().fromJson<List<Word>>(reader, object : TypeToken<List<Word>>() {}.type)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: JsonParseException) {
            e.printStackTrace()
            null
        }
    }
}
